/*
 * Search box listener for the daily document report: each text change filters the list, an emptied
 * query first calls updateFooterTotal(1), and a submit calls updateFooterTotal(0).
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class SearchQueryListener15 implements SearchView.OnQueryTextListener {
    public final Daily_Doc_Report report;

    public SearchQueryListener15(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("search=", "onQueryTextChange");
        if (TextUtils.isEmpty(newText)) {
            report.updateFooterTotal(1);
        }
        report.filterList(newText);
        TextUtils.isEmpty(newText);
        // Returning false from both callbacks lets SearchView carry out its default handling as
        // well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        report.updateFooterTotal(0);
        return false;
    }
}
