/*
 * Group-click listener shared by two expense reports. Returning false keeps the
 * ExpandableListView's default expand and collapse. The two constructors exist only so that either
 * report can create it.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;
import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** A group tap expands or collapses it; the children were loaded with the group, so the list handles it. */
public class GroupClickHandler implements ExpandableListView.OnGroupClickListener {
    public final Object activity;

    public GroupClickHandler(Frag_Report5_amount_qty_exp activity) {
        this.activity = activity;
    }

    public GroupClickHandler(Frag_Report2_amount_exp activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
