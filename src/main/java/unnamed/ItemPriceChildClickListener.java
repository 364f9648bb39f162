/*
 * Child-click handler for the item price list that fetches the tapped child row from the
 * activity's list by group and child position.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import info.zalmenia.inventory.activity.item_price_exp;

public class ItemPriceChildClickListener implements ExpandableListView.OnChildClickListener{
    public final item_price_exp activity;

    public ItemPriceChildClickListener(item_price_exp activity){
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        final ItemRow childItems = activity.list.get(groupPosition).getChildren().get(childPosition);
        // False reports the click as unhandled, so the list's default child-click handling still
        // runs.
        return false;
    }
}
