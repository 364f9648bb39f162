/*
 * Search box listener that refilters the Bill_inv_check activity's items on every change to the
 * query text.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import info.zalmenia.inventory.activity.Bill_inv_check;

public class SearchQueryListener7 implements SearchView.OnQueryTextListener {

    public final Bill_inv_check activity;
    public SearchQueryListener7(final Bill_inv_check activity) {
        this.activity=activity;}

    @Override
    public boolean onQueryTextChange(String query) {
        activity.filterItems(query);
        TextUtils.isEmpty(query);

        // Returning false from both callbacks leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
