/*
 * Group click handler that reloads a group's child rows from the report every time the group
 * header is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

public class ExpandableGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final ReportFragment3 adapter;

    public ExpandableGroupClickListener(ReportFragment3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // The group is looked up by its position in the adapter's groups list, and its key selects
        // the items loaded.
        GroupItem group = ReportFragment3.getReportAdapter(adapter).groups.get(groupPosition);
        ReportFragment3.getReportAdapter(adapter).groups.get(groupPosition).setChildren(
                adapter.loadReportItems(group.getKey()));
        ReportFragment3.getReportAdapter(adapter).notifyDataSetChanged();
        // Returning false lets ExpandableListView still expand or collapse the group as usual.
        return false;
    }
}
