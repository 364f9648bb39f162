/*
 * All behaviour comes from HelpCloseListener; this class only lets it be built from an Expenses
 * screen.
 */
package unnamed;

import info.zalmenia.inventory.activity.Expenses;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class StatusCancelListener2 extends HelpCloseListener {

    public StatusCancelListener2(Expenses activity) {
        super(activity);
    }
}
