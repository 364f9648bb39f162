/*
 * Search listener for the accounts total report. It filters while the text changes and switches
 * the footer between full and filtered totals.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Filters the account rows as the search text changes; the footer shows the full total (mode 1)
 * when the search is cleared and the filtered total after a submit.
 */
public class QueryTextListener implements SearchView.OnQueryTextListener {
    public final Accounts_Total_Report report;

    public QueryTextListener(Accounts_Total_Report report) {
        this.report = report;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            // Only an empty query resets the footer to mode 1. Filtering still runs afterwards
            // with the empty text.
            report.show_footer_total(1);
        }
        report.filterItems(newText);
        // false leaves SearchView free to do its default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit changes only the footer to mode 0. The filter was already applied by
        // onQueryTextChange.
        report.show_footer_total(0);
        return false;
    }
}
