/*
 * Loads a group's children when the group is clicked: fetches them by the group's key, stores them
 * on that group row and tells the adapter its data changed.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

public class GroupClickListener3 implements ExpandableListView.OnGroupClickListener {
    public final ActivityHost adapter;

    public GroupClickListener3(ActivityHost adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        ReportRow group = ActivityHost.getGroupAdapter(adapter).parents.get(groupPosition);
        ActivityHost.getGroupAdapter(adapter).parents.get(groupPosition).setChildren(adapter.loadChildren(group.getGroupKey()));
        ActivityHost.getGroupAdapter(adapter).notifyDataSetChanged();
        // Returning false leaves the list view's default expand and collapse handling in place.
        return false;
    }
}
