/*
 * Gives both expandable amount reports a child-click listener that leaves every tap to the list.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;
import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** Child rows of the expandable amount reports are read-only lines: a tap is left to the list. */
public class ChildClickHandler implements ExpandableListView.OnChildClickListener {
    public final Object activity;

    public ChildClickHandler(Frag_Report5_amount_qty_exp activity) {
        this.activity = activity;
    }

    public ChildClickHandler(Frag_Report2_amount_exp activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false marks the click as not handled, so ExpandableListView goes on with its
        // default handling.
        return false;
    }
}
