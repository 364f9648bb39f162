/*
 * Filters report rows as the search text changes and keeps the footer sum updated. An empty query
 * calls updateFooterSum(1) before filtering, and submitting calls updateFooterSum(0). Both
 * callbacks return false, so the SearchView's default handling still runs.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

public class SearchQueryListener4 implements SearchView.OnQueryTextListener {
    public final Revenue_customer_Report activity;

    public SearchQueryListener4(Revenue_customer_Report activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        Log.d("search=", "onQueryTextChange");
        if (TextUtils.isEmpty(s)) {
            activity.updateFooterSum(1);
        }
        activity.filterRows(s);
        TextUtils.isEmpty(s);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        activity.updateFooterSum(0);
        return false;
    }
}
