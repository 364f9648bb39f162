/*
 * Adds nothing to HelpCloseListener; it only binds the cancel button to the
 * Report9_expenses_balance_daily screen.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class DeleteCancelListener2 extends HelpCloseListener {

    public DeleteCancelListener2(Report9_expenses_balance_daily activity) {
        super(activity);
    }
}
