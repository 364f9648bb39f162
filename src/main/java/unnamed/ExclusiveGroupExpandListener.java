/*
 * Group-expand listener for the Frag_Report2_amount_exp report list: expanding a group collapses
 * the group remembered from the previous expansion.
 */
package unnamed;

import android.widget.ExpandableListView;

import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

public class ExclusiveGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    public final Frag_Report2_amount_exp report;
    /**
     * Position of the last expanded group; collapsing a group by hand does not reset it.
     */
    public int lastExpandedGroup;

    public ExclusiveGroupExpandListener(Frag_Report2_amount_exp report) {
        this.report = report;
        // -1 marks that no group has been expanded yet; the first expansion still passes -1 to
        // collapseGroup, since it differs from any real position.
        lastExpandedGroup = -1;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Re-expanding the same group skips the collapse, so the group is not closed right after
        // opening.
        if (groupPosition != lastExpandedGroup)
            report.reportList.collapseGroup(
                    lastExpandedGroup);
        lastExpandedGroup = groupPosition;
    }
}
