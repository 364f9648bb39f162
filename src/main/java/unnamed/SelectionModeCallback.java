/*
 * Adapts the Bills activity to CheckedRowsActionMode. Each hook maps to Bills' listView, its
 * checkedItems snapshot, adapter5's selection set, or Bills' own edit and delete methods.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

import info.zalmenia.inventory.activity.Bills;

/**
 * Multi-choice mode of the Bills list: edit opens the last checked bill, delete asks first.
 */
public class SelectionModeCallback extends CheckedRowsActionMode {
    public final Bills activity;

    public SelectionModeCallback(Bills activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ListView list() {
        return activity.listView;
    }

    @Override
    public void keepChecked() {
        // Stores a clone, so later changes to the list's checked positions do not alter the saved
        // snapshot.
        activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
    }

    @Override
    public void deleteChecked() {
        activity.deleteSelected();
    }

    @Override
    public DialogInterface.OnClickListener noButton() {
        return new DialogOwnerClickListener(this);
    }

    @Override
    public void editChecked() {
        activity.editSelected();
    }

    @Override
    public void clearSelection() {
        // Clears adapter5's own selection set and redraws, since the adapter keeps its selection
        // apart from the ListView's checked states.
        activity.adapter5.selectedPositions.clear();
        activity.adapter5.notifyDataSetChanged();
    }

    @Override
    public void toggle(int position) {
        activity.adapter5.toggleSelection(position);
    }
}
