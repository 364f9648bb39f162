/*
 * Runnable that expands a SearchView and fills it with the static DatabaseHelper.searchQuery.
 */
package unnamed;

import android.support.v7.widget.SearchView;

public class SearchViewExpander implements Runnable {
    public final DatabaseHelper fragment;
    public final SearchView searchView;

    public SearchViewExpander(final DatabaseHelper support_fragement, final SearchView view) {
        this.fragment = support_fragement;
        this.searchView = view;
    }

    @Override
    public void run() {
        this.searchView.onActionViewExpanded();
        // Passing true also submits the query, not just displays it.
        this.searchView.setQuery(DatabaseHelper.searchQuery, true);
    }
}
