/*
 * Binds DeleteConfirmListener2 to Report3_expense_balance, supplying its dao, a reload callback
 * and the id view.
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Report3_expense_balance;

/** "Yes" of the delete prompt: removes the entry whose id is shown in idView and reloads the list. */
public class ExpenseRemoveConfirmListener extends DeleteConfirmListener2 {

    public ExpenseRemoveConfirmListener(final Report3_expense_balance activity, TextView idView) {
        super(activity, activity.dao, new Runnable() {
            // The Runnable calls reloadRows, giving the superclass a way to refresh the list after
            // the delete.
            public void run() { activity.reloadRows(); }
        }, idView);
    }
}
