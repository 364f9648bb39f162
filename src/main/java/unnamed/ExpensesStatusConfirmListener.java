/*
 * Configures StatusConfirmListener for Report9_expenses_balance_daily_det with its dbHelper, a
 * reload callback, the name view and the fav icon.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily_det;

/** "Yes" of the enable/disable prompt: flips the fav flag of the category named in nameView. */
public class ExpensesStatusConfirmListener extends StatusConfirmListener {

    public ExpensesStatusConfirmListener(final Report9_expenses_balance_daily_det activity, TextView nameView, ImageView favIcon) {
        super(activity, activity.dbHelper, new Runnable() {
            // The callback calls reloadData so the superclass can refresh the rows after the flag
            // flips.
            public void run() { activity.reloadData(); }
        }, nameView, favIcon);
    }
}
