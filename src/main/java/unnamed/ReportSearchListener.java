/*
 * Search box listener that filters the daily expense balance rows on every text change and
 * switches the balance label between two states.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

public class ReportSearchListener implements SearchView.OnQueryTextListener{

    public final Report9_expenses_balance_daily activity;

    public ReportSearchListener(Report9_expenses_balance_daily activity){
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("search=", "onQueryTextChange");
        // Empty text selects label state 1 before filtering; non-empty text selects state 0 after
        // filtering.
        if (TextUtils.isEmpty(newText)) {
            activity.updateBalanceLabel(1);
        }
        activity.filterRows(newText);
        if (!TextUtils.isEmpty(newText)) {
            activity.updateBalanceLabel(0);
        }
        // Returning false from both callbacks leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.updateBalanceLabel(0);
        return false;
    }
}
