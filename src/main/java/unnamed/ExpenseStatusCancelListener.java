/*
 * Gives the Report6_expenses activity to HelpCloseListener and adds nothing.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report6_expenses;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class ExpenseStatusCancelListener extends HelpCloseListener {

    public ExpenseStatusCancelListener(Report6_expenses activity) {
        super(activity);
    }
}
