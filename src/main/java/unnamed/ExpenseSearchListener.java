/*
 * Search-box listener for the daily expense balance report. Each text change passes the text to
 * filterList and logs the adapter's item count before and after, and a submit calls
 * showBalance(0). Both callbacks return false, so the SearchView still takes its default action.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily_det;

public class ExpenseSearchListener implements SearchView.OnQueryTextListener {
    public final Report9_expenses_balance_daily_det activity;

    public ExpenseSearchListener(Report9_expenses_balance_daily_det activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        if (TextUtils.isEmpty(text)) {
            // When the box is emptied, showBalance(1) runs before the list is filtered again.
            activity.showBalance(1);
        }
        Log.d("text_change_1=", text + ":" + activity.reportAdapter.items.size());
        activity.filterList(text);
        Log.d("text_change_2=", text + ":" + activity.reportAdapter.items.size());
        if (TextUtils.isEmpty(text)) {

        } else {

        }
        return false;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.showBalance(0);
        return false;
    }
}
