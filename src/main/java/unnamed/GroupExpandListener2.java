/*
 * Expand listener for currency_price_exp. The record of the open group is the activity's own
 * lastExpandedGroup field, so the activity can read or reset it directly, and -1 there means none.
 */
package unnamed;

import android.widget.ExpandableListView;

import info.zalmenia.inventory.activity.currency_price_exp;

public class GroupExpandListener2 implements ExpandableListView.OnGroupExpandListener {
    public final currency_price_exp activity;

    public GroupExpandListener2(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Only one currency's history is open at a time.
        if (activity.lastExpandedGroup != -1 && activity.lastExpandedGroup != groupPosition) {
            activity.listReport.collapseGroup(activity.lastExpandedGroup);
        }
        // Re-expanding the recorded group only writes the same position back.
        activity.lastExpandedGroup = groupPosition;
    }
}
