/*
 * Child-click handler for ReportFragment3's expandable list. It looks up the clicked child in the
 * report adapter's groups, stores the group index and the list's selected position in shared
 * static fields, and then opens a screen for that child.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

public class ChildClickListener implements ExpandableListView.OnChildClickListener {

    public final ReportFragment3 fragment;

    public ChildClickListener(ReportFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long row_id) {
        ChildItem childItem = ReportFragment3.getReportAdapter(this.fragment).groups.get(groupPosition).getChildren().get(childPosition);
        ReportFragment3.REQUEST_NONE = groupPosition;
        ReportFragment3.sharedCounter = (int) ReportFragment3.getListView(this.fragment).getSelectedPosition();

        // The child's id must be a numeric string, or parseInt throws.
        this.fragment.openScreen(Integer.parseInt(childItem.getId()), childItem.getName());
        return false;
    }

}
