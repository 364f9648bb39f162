/*
 * Connects the revenue report's SearchView to the report. Every text change filters the list. The
 * total is updated with mode 1 when the text is cleared and with mode 0 on submit.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Revenue_item_Report;

public class RevenueSearchListener implements SearchView.OnQueryTextListener {
    public final Revenue_item_Report report;

    public RevenueSearchListener(Revenue_item_Report report) {
        this.report = report;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("search=", "onQueryTextChange");
        if (TextUtils.isEmpty(newText)) {
            // Mode 1 is applied before filterList runs, so the total is refreshed before the list
            // is filtered with the empty text.
            report.updateTotal(1);
        }
        report.filterList(newText);
        TextUtils.isEmpty(newText);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        report.updateTotal(0);
        return false;
    }
}
