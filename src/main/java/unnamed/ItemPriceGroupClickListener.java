/*
 * Refreshes a group on the item price screen when the group is clicked. It loads the group's
 * prices as its children and then redraws the list.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import info.zalmenia.inventory.activity.item_price_exp;

public class ItemPriceGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final item_price_exp activity;

    public ItemPriceGroupClickListener(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int position, long id) {
        ExpandableGroup group = activity.groupAdapter.groups.get(position);
        // The prices are looked up by the group's name and code, and they replace any children
        // loaded earlier.
        activity.groupAdapter.groups.get(position).setChildren(activity.queryItemPrices(group.getName(), group.getCode()));
        activity.groupAdapter.mode = 2;
        activity.groupAdapter.notifyDataSetChanged();
        // Returning false lets the list still expand or collapse the group after the children are
        // replaced.
        return false;
    }
}
