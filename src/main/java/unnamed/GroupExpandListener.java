/*
 * Tracks which report group was last expanded.
 */
package unnamed;

import android.widget.ExpandableListView;

public class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	public final ReportFragment3 owner;

	public int selectedPosition;

	public GroupExpandListener(ReportFragment3 owner) {
		this.owner = owner;
		this.selectedPosition = -1;
	}

	@Override
	public void onGroupExpand(int position) {
		// Expanding a different group resets the shared static ReportFragment3.REQUEST_NONE to -1;
		// expanding the same group again leaves it unchanged.
		if (position != this.selectedPosition)
			ReportFragment3.REQUEST_NONE = -1;

		this.selectedPosition = position;
	}
}
