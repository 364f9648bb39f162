/*
 * Adds only two constructors, for Offers and Bills2, and takes all of its click handling from
 * HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Offers;

/**
 * "No" of the enable/disable question: closes the dialog and changes nothing.
 */
public class StatusCancelListener extends HelpCloseListener {

    public StatusCancelListener(Offers offers) {
        super(offers);
    }

    public StatusCancelListener(info.zalmenia.inventory.activity.Bills2 bills) {
        super(bills);
    }
}
