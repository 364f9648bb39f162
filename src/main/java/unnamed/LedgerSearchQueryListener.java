/*
 * Query listener that stores the current search text in the fragment and filters the list with it
 * on every change and on submit.
 */
package unnamed;

import android.support.v7.widget.SearchView;

/** The search box of CustomerLedgerFragment filters its list as the text changes. */
public class LedgerSearchQueryListener implements SearchView.OnQueryTextListener {
    public final CustomerLedgerFragment fragment;

    public LedgerSearchQueryListener(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.searchText = newText;
        fragment.filterList(newText);
        // Returning false leaves the default SearchView handling in place for both callbacks.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.searchText = query;
        fragment.filterList(query);
        return false;
    }
}
