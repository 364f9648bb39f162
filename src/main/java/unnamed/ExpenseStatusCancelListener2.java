/*
 * Same as ExpenseStatusCancelListener but for Report3_expense_balance; the activity goes to
 * HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report3_expense_balance;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class ExpenseStatusCancelListener2 extends HelpCloseListener {

    public ExpenseStatusCancelListener2(Report3_expense_balance activity) {
        super(activity);
    }
}
