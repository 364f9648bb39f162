/*
 * Collapses the previously expanded group of a DateFragment's expandable list whenever a different
 * group expands.
 */
package unnamed;

import android.widget.ExpandableListView;

public class ExclusiveExpandListener implements ExpandableListView.OnGroupExpandListener {

    public final DateFragment owner;
    /**
     * -1 until the first expansion; after that, the index of the group opened last.
     */
    public int expandedGroup;

    public ExclusiveExpandListener(DateFragment dateFragment) {

        owner = dateFragment;
        expandedGroup = -1;
    }

    @Override
    public void onGroupExpand(int i) {
        if (i != expandedGroup) {
            DateFragment.getExpandableListView(owner).collapseGroup(expandedGroup);
        }

        expandedGroup = i;
    }
}
