/*
 * Fills in CheckedRowsActionMode's hooks with Info_edit's parts: its list view, a saved copy of
 * the checked rows, the adapter's highlight set, and the activity's delete and edit actions. The
 * action-mode flow itself lives in the base class.
 */
package unnamed;

import android.widget.ListView;

import info.zalmenia.inventory.activity.Info_edit;

/**
 * Multi-selection on Info_edit's list: delete the checked names (after a question) or rename the
 * last one.
 */
public class InfoActionModeCallback extends CheckedRowsActionMode {
    public final Info_edit activity;

    public InfoActionModeCallback(Info_edit activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ListView list() {
        return activity.listView;
    }

    @Override
    public void keepChecked() {
        // A clone, so the saved positions stay as they were even after the list's own checked
        // state changes.
        activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
    }

    @Override
    public void deleteChecked() {
        activity.deleteSelected();
    }

    @Override
    public void editChecked() {
        activity.editSelected();
    }

    @Override
    public void clearSelection() {
        // An empty selectedItems plus a notify repaints every row with the unselected colour.
        activity.adapter.selectedItems.clear();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void toggle(int position) {
        // The adapter updates its set and redraws, so the row highlight follows each tap.
        activity.adapter.toggleSelection(position);
    }
}
