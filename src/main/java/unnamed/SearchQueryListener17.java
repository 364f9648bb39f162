/*
 * Hands each change and each submit of the search text to Info_edit2.filterAdapter, so the list
 * narrows as the user types.
 */
package unnamed;

import android.support.v7.widget.SearchView;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * Search box of Info_edit2: filters the list by name.
 */
public class SearchQueryListener17 implements SearchView.OnQueryTextListener {
    public final Info_edit2 activity;

    public SearchQueryListener17(Info_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.filterAdapter(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.filterAdapter(query);
        // False leaves the submit to the search view's default handling once filtering is done.
        return false;
    }
}
