/*
 * Connects Invs3's search view to filterItems and showFooterTotal, filtering on each text change.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import info.zalmenia.inventory.activity.Invs3;

/**
 * Search box of Invs3: filters the counts and shows the total of what is shown.
 */
public class SearchQueryListener9 implements SearchView.OnQueryTextListener {
    public final Invs3 activity;

    public SearchQueryListener9(Invs3 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.filterItems(newText);
        // Mode 1 for an empty or null box and 0 otherwise, chosen after filterItems has narrowed
        // the list.
        activity.showFooterTotal(TextUtils.isEmpty(newText) ? 1 : 0);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit only forces mode 0; the list is already filtered by the last change.
        activity.showFooterTotal(0);
        return false;
    }
}
