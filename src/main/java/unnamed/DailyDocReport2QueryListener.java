/*
 * Connects a SearchView to the Daily_Doc_Report2 screen: each text change is passed to
 * onFilterChanged, clearing the text or submitting an empty query reloads documents unfiltered,
 * and a non-empty submit reloads them filtered by the query.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class DailyDocReport2QueryListener implements SearchView.OnQueryTextListener {
    public final Daily_Doc_Report2 report;

    public DailyDocReport2QueryListener(Daily_Doc_Report2 r) {
        report = r;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("search=", "onQueryTextChange:" + newText);

        if (TextUtils.isEmpty(newText)) {
            report.loadDocuments(false, "");
        }
        report.onFilterChanged(newText);

        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.d("search=", "onQueryTextSubmit:" + query);

        if (query.length() == 0) {
            report.loadDocuments(false, "");
        } else {
            report.loadDocuments(true, query);
        }
        return false;
    }

}
