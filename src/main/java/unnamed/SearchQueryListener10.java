/*
 * Passes every text change and every submit of the category search view straight to
 * Cat_Det_List_edit.filterList, so typing and submitting filter alike.
 */
package unnamed;

import android.support.v7.widget.SearchView;

import info.zalmenia.inventory.activity.Cat_Det_List_edit;

/**
 * Filters the category list while the search text changes.
 */
public class SearchQueryListener10 implements SearchView.OnQueryTextListener {
    public final Cat_Det_List_edit activity;

    public SearchQueryListener10(Cat_Det_List_edit activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.filterList(query);
        // True marks the submit as handled by this listener.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.filterList(newText);
        return true;
    }
}
