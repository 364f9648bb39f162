/*
 * Search-box listener that passes every query to filterItems on its owner, even an empty one.
 * Returning false from both callbacks leaves SearchView to perform its default actions.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Re-filter when text changes, ignore search request.
 */
public class UnitItemSearchListener implements SearchView.OnQueryTextListener {
    public final Unit_item_edit owner;
    public UnitItemSearchListener(final Unit_item_edit activity){
        this.owner = activity;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        TextUtils.isEmpty(query);
        owner.filterItems(query);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Don't care about this.
        return false;
    }
}
