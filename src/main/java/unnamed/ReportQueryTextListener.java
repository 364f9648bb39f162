/*
 * Search box listener that keeps the query in the report's searchQuery field and reloads through
 * loadReport, whose first argument says whether a filter applies.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * Journal report search: an emptied query reloads everything, a submitted one reloads the
 * entries whose reference or remarks contain it.
 */
public class ReportQueryTextListener implements SearchView.OnQueryTextListener {
    public final Daily_Trans_Report2 report;

    public ReportQueryTextListener(Daily_Trans_Report2 report) {
        this.report = report;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Edits only take effect once the box is emptied; while text remains, the reload waits for
        // submit.
        if (TextUtils.isEmpty(newText)) {
            report.searchQuery = "";
            report.loadReport(false, "");
        }
        // Returning false leaves the SearchView to its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        report.searchQuery = query;
        // An empty submit passes false, which is the same as clearing the box.
        report.loadReport(query.length() > 0, query);
        return false;
    }
}
