/*
 * Group click handler for the currency price list. It records the clicked group, reloads that
 * group's child items from its key, and refreshes the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import info.zalmenia.inventory.activity.currency_price_exp;

public class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final currency_price_exp activity;

    public GroupClickListener(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        activity.lastExpandedGroup = groupPosition;
        ReportRow header = activity.adapter.groups.get(groupPosition);

        // Items are loaded again on every click, so an expanded group always shows current data.
        activity.adapter.groups.get(groupPosition).setItems(activity.loadItems(header.getGroupKey()));
        activity.adapter.notifyDataSetChanged();

        // Returning false lets the ExpandableListView carry out its own expand or collapse as
        // well.
        return false;
    }
}
