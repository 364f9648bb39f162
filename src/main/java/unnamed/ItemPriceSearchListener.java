/*
 * Sends each change of the search text to item_price_exp.filterItems and collapses the activity's
 * groups on submit. Both callbacks return false, so the SearchView also does its default handling.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import info.zalmenia.inventory.activity.item_price_exp;

public class ItemPriceSearchListener implements SearchView.OnQueryTextListener {
    public final item_price_exp activity;

    public ItemPriceSearchListener(item_price_exp item_price_exp)
    {
        this.activity = item_price_exp;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        TextUtils.isEmpty(newText);
        activity.filterItems(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.collapseGroups();
        return false;
    }
}
