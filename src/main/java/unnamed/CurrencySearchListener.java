/*
 * Connects a SearchView to currency_price_exp. Every text change passes the full query to
 * filterItems, and submitting collapses all groups. Both callbacks return false, so the SearchView
 * still runs its default handling.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import info.zalmenia.inventory.activity.currency_price_exp;

public class CurrencySearchListener implements SearchView.OnQueryTextListener {

    public final currency_price_exp activity;

    public CurrencySearchListener(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // filter the list as the query text changes
        TextUtils.isEmpty(newText);
        activity.filterItems(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.collapseAllGroups();
        return false;
    }
}
