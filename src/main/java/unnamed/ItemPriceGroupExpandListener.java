/*
 * Collapses every group other than the one just expanded, looping over the count from
 * groupAdapter, so at most one item stays open.
 */
package unnamed;

import android.widget.ExpandableListView;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Keeps one item open at a time: expanding one collapses the others.
 */
public class ItemPriceGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final item_price_exp activity;

    public ItemPriceGroupExpandListener(item_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // With 0 groups the loop does nothing.
        int count = activity.groupAdapter.getGroupCount();
        for (int i = 0; i < count; i++)
            if (i != groupPosition) activity.reportList.collapseGroup(i);
    }
}
