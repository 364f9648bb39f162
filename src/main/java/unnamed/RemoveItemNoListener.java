/*
 * Dismiss-only listener for Bill_inv, through HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * "No" of the remove-line question: keeps the line.
 */
public class RemoveItemNoListener extends HelpCloseListener {

    public RemoveItemNoListener(Bill_inv activity) {
        super(activity);
    }
}
