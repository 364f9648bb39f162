/*
 * Refilters Moves2 on every text change and on submit, but only text changes refresh the footer,
 * with mode 2.
 */
package unnamed;

import android.support.v7.widget.SearchView;

import info.zalmenia.inventory.activity.Moves2;

/** Filters the Moves2 list as the query is typed and sums what stays visible. */
public class SearchQueryListener5 implements SearchView.OnQueryTextListener {
    public final Moves2 activity;

    public SearchQueryListener5(Moves2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.filterBills(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.filterBills(newText);
        // Runs after filterBills so the footer reflects the rows that the new text leaves; submit
        // skips this step.
        activity.updateFooter(2);
        return false;
    }
}
