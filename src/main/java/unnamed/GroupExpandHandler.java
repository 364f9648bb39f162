/*
 * Expand listener for the list_report view of Frag_Report5_amount_qty_exp. It looks the view up on
 * every expansion and keeps its own record of the group opened last.
 */
package unnamed;

import android.widget.ExpandableListView;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** Keeps one group open at a time: expanding a group collapses the one opened before. */
public class GroupExpandHandler implements ExpandableListView.OnGroupExpandListener {
    public final Frag_Report5_amount_qty_exp activity;
    /**
     * -1 means no group has been opened yet, so the first expansion collapses nothing.
     */
    public int lastExpandedGroup = -1;

    public GroupExpandHandler(Frag_Report5_amount_qty_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        ExpandableListView list = (ExpandableListView) activity.findViewById(info.zalmenia.inventory.R.id.list_report);
        // Expanding the group that is already recorded collapses nothing.
        if (lastExpandedGroup != -1 && groupPosition != lastExpandedGroup) {
            list.collapseGroup(lastExpandedGroup);
        }
        lastExpandedGroup = groupPosition;
    }
}
