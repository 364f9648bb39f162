/*
 * Task that expands the search view and fills it with the stored DatabaseHelper.searchQuery.
 */
package unnamed;

import android.support.v7.widget.SearchView;

public class SearchViewExpandRunnable implements java.lang.Runnable {
    public SearchViewExpandRunnable(DatabaseHelper controller, SearchView searchView){
        this.controller = controller;
        this.searchView = searchView;
    }
    @Override
    public void run(){
        searchView.onActionViewExpanded();
        // Passing true submits the query at once, firing the view's submit listener.
        searchView.setQuery(DatabaseHelper.searchQuery, true);
    }

    public final DatabaseHelper controller;
    public final SearchView searchView;
}
