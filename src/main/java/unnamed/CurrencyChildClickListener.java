/*
 * Child-click listener for the expandable list on currency_price_exp that takes no action of its
 * own.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import info.zalmenia.inventory.activity.currency_price_exp;

public class CurrencyChildClickListener implements ExpandableListView.OnChildClickListener {
    public final currency_price_exp activity;

    public CurrencyChildClickListener(currency_price_exp activity) {
        this.activity = activity;
    }

    /**
     * Returning false reports the click as not handled, so the list's default child-click handling
     * still runs.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Child rows are history lines; the click is left to the row's own buttons.
        return false;
    }
}
