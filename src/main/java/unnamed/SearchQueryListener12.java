/*
 * Sends both typed and submitted search text to the item balance fragment's filterRows, so the
 * rows narrow on each keystroke and a submit filters again with the same text.
 */
package unnamed;

import android.support.v7.widget.SearchView;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

/** Filters the item balance rows as the search text changes. */
public class SearchQueryListener12 implements SearchView.OnQueryTextListener {
    public final Frag_Report3_item_balance activity;

    public SearchQueryListener12(Frag_Report3_item_balance activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.filterRows(query);
        // True keeps the search view's default submit action from running.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.filterRows(newText);
        return true;
    }
}
