/*
 * Wires Money_Balance_Report's search view to filterItems and updateFooter.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Filters the money balance rows as the search text changes; the footer shows the full total
 * (mode 1) when the search is cleared and the filtered total after a submit.
 */
public class SearchQueryListener3 implements SearchView.OnQueryTextListener {
    public final Money_Balance_Report report;

    public SearchQueryListener3(Money_Balance_Report report) {
        this.report = report;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty or null box resets the footer to mode 1 before filtering; other changes leave
        // the footer mode as it is until a submit.
        if (TextUtils.isEmpty(newText)) {
            report.updateFooter(1);
        }
        report.filterItems(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit does not filter again, because the rows already match the last change; only the
        // footer mode switches.
        report.updateFooter(0);
        return false;
    }
}
