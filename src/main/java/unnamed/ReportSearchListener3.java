/*
 * Links the report's search box to filtering and totals. Every text change filters the rows, and
 * clearing the text first calls updateTotal(1). Submitting calls updateTotal(0).
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Bills2_Report;

public class ReportSearchListener3 implements SearchView.OnQueryTextListener {
    public final Bills2_Report report;

    public ReportSearchListener3(Bills2_Report report) {
        this.report = report;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("search=", "onQueryTextChange");
        if (TextUtils.isEmpty(newText)) {
            report.updateTotal(1);
        }
        report.filterRows(newText);
        if (TextUtils.isEmpty(newText)) {

        } else {

        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        report.updateTotal(0);
        return false;
    }
}
