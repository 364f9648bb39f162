/*
 * When a group in the date fragment's list is clicked, loads that group's children by its name and
 * currency, stores them on the group and refreshes the adapter. Returning false lets the list
 * still expand or collapse the group as usual.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

public class GroupClickListener2 implements ExpandableListView.OnGroupClickListener {

    public final DateFragment dateFragment;

    public GroupClickListener2(DateFragment df) {
        this.dateFragment = df;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        GroupItem gi = DateFragment.getAdapter(this.dateFragment).groups.get(groupPosition);

        DateFragment.getAdapter(dateFragment).groups.get(groupPosition).setChildren(
                dateFragment.loadChildren(gi.getName(), gi.getCurrency()));
        DateFragment.getAdapter(dateFragment).notifyDataSetChanged();
        return false;
    }
}
