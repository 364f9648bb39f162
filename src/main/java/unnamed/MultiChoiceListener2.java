/*
 * Adapts CheckedRowsActionMode to Info_edit2 by supplying its list view and routing each hook to
 * the activity or its adapter. The base class decides when each hook runs.
 */
package unnamed;

import android.widget.ListView;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * Multi-selection on Info_edit2's list: delete the checked rows (after a question) or edit the
 * last one.
 */
public class MultiChoiceListener2 extends CheckedRowsActionMode {
    public final Info_edit2 activity;

    public MultiChoiceListener2(Info_edit2 activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ListView list() {
        return activity.listView;
    }

    @Override
    public void keepChecked() {
        // Clones the positions so that later changes to the list's checks, such as the mode
        // ending, do not alter what delete or edit later read.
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
        // Empties the adapter's own selectedItems set and redraws. That set is separate from the
        // ListView's checked state.
        activity.adapter.selectedItems.clear();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void toggle(int position) {
        activity.adapter.toggleSelection(position);
    }
}
