/*
 * Adapts CheckedRowsActionMode to UnitList_edit by supplying its list view, the delete and edit
 * actions, the dialog button listener and the selection bookkeeping; each hook forwards to the
 * activity or its adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

import info.zalmenia.inventory.old.UnitList_edit;

/**
 * Multi-selection on the units list: delete the checked units or edit the last one.
 */
public class UnitMultiChoiceListener extends CheckedRowsActionMode {
    public final UnitList_edit activity;

    public UnitMultiChoiceListener(UnitList_edit activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ListView list() {
        return activity.listView;
    }

    @Override
    public void keepChecked() {
        // Stores a copy, so later changes to the list's checked positions leave the saved set as
        // it was.
        activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
    }

    @Override
    public void deleteChecked() {
        activity.deleteCheckedUnits();
    }

    @Override
    public DialogInterface.OnClickListener noButton() {
        return new UnitListDialogClickListener(activity);
    }

    @Override
    public void editChecked() {
        activity.editCheckedUnit();
    }

    @Override
    public void clearSelection() {
        // Clears the adapter's own selection set and redraws, separately from the ListView's
        // checked state.
        activity.adapter.selected.clear();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void toggle(int position) {
        activity.adapter.toggleSelection(position);
    }
}
