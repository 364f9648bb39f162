/*
 * Connects BranchList_edit to CheckedRowsActionMode. Each hook maps onto the activity's list, its
 * stored checked positions, the adapter's selection or its edit method. CommitClickListener and
 * NoOpDialogClickListener supply the confirmation buttons.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Multi-selection on BranchList_edit: delete (after a confirmation) or edit the last checked row.
 */
public class ConfirmDialogHost extends CheckedRowsActionMode {
    public final BranchList_edit activity;

    public ConfirmDialogHost(BranchList_edit activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ListView list() {
        return activity.listView;
    }

    @Override
    public void keepChecked() {
        // clone() stores a copy, so later changes to the list's checked state do not alter what
        // checkedItems holds.
        activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
    }

    @Override
    public DialogInterface.OnClickListener yesButton() {
        return new CommitClickListener(this);
    }

    @Override
    public DialogInterface.OnClickListener noButton() {
        return new NoOpDialogClickListener(this);
    }

    @Override
    public void editChecked() {
        activity.editSelected();
    }

    @Override
    public void clearSelection() {
        // Clears the adapter's own selection set, then notifyDataSetChanged redraws the rows so
        // the cleared highlights disappear at once.
        activity.adapter.selected.clear();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void toggle(int position) {
        activity.adapter.toggleSelection(position);
    }
}
