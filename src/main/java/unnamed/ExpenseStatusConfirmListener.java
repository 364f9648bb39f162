/*
 * Configures StatusConfirmListener for Report3_expense_balance with the activity's dao, a reload
 * callback, the name view and the fav icon.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Report3_expense_balance;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class ExpenseStatusConfirmListener extends StatusConfirmListener {

    public ExpenseStatusConfirmListener(final Report3_expense_balance activity, TextView nameView, ImageView favIcon) {
        super(activity, activity.dao, new Runnable() {
            // reloadRows is wrapped in a Runnable so the superclass can refresh the list once the
            // flag has changed.
            public void run() { activity.reloadRows(); }
        }, nameView, favIcon);
    }
}
