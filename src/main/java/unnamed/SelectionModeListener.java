/*
 * Binds CheckedRowsActionMode to Unit_item_edit: its listView, its adapter, and its delete and
 * edit methods. noButton is not overridden, so the dialog's no button comes from
 * CheckedRowsActionMode.
 */
package unnamed;

import android.widget.ListView;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Multi-selection on the unit conversions: delete the checked rows or edit the last one.
 */
public class SelectionModeListener extends CheckedRowsActionMode {
    public final Unit_item_edit activity;

    public SelectionModeListener(Unit_item_edit activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ListView list() {
        return activity.listView;
    }

    @Override
    public void keepChecked() {
        // Cloned so the saved positions stay fixed while the list's checked states keep changing.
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
        // Resets both selection records so neither keeps rows from the mode that just ended.
        activity.adapter.selectedPositions.clear();
        activity.adapter.clearCheckedStates();
    }

    @Override
    public void toggle(int position) {
        activity.adapter.toggleSelection(position);
    }
}
