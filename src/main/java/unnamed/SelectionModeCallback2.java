/*
 * Maps CheckedRowsActionMode's hooks onto Invs3: itemsList serves as the list, adapter11 handles
 * selection, and Invs3's own methods do delete and edit.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

import info.zalmenia.inventory.activity.Invs3;

/**
 * Multi-selection on the counts list: delete the checked counts or open the last one.
 */
public class SelectionModeCallback2 extends CheckedRowsActionMode {
    public final Invs3 activity;

    public SelectionModeCallback2(Invs3 activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ListView list() {
        return activity.itemsList;
    }

    @Override
    public void keepChecked() {
        // The snapshot comes from adapter11's checked states rather than the ListView, and it is
        // cloned so later toggles leave it unchanged.
        activity.checkedItems = activity.adapter11.getCheckedStates().clone();
    }

    @Override
    public void deleteChecked() {
        activity.deleteSelected();
    }

    @Override
    public DialogInterface.OnClickListener noButton() {
        return new DeleteCancelListener3(activity);
    }

    @Override
    public void editChecked() {
        activity.editLastSelected();
    }

    @Override
    public void clearSelection() {
        activity.adapter11.selectedPositions.clear();
        // Both the selection set and the adapter's checked states are reset; clearing only one
        // would leave the two out of step.
        activity.adapter11.clearCheckedStates();
    }

    @Override
    public void toggle(int position) {
        activity.adapter11.toggleSelection(position);
    }
}
