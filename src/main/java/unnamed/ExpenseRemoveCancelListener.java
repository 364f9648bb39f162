/*
 * Passes the Report3_expense_balance activity to HelpCloseListener, adding no behaviour of its
 * own.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report3_expense_balance;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class ExpenseRemoveCancelListener extends HelpCloseListener {

    public ExpenseRemoveCancelListener(Report3_expense_balance activity) {
        super(activity);
    }
}
