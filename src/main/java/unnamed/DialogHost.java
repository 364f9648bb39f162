/*
 * Supplies CheckedRowsActionMode with Bill_move's list, a copy of the checked positions, the
 * dialog buttons and adapter hooks, so the shared action-mode code can act on transfer rows.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

import info.zalmenia.inventory.activity.Bill_move;

/** Long-press selection of transfer rows: delete asks first; edit opens the last checked row. */
public class DialogHost extends CheckedRowsActionMode {
    public final Bill_move owner;

    public DialogHost(Bill_move owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public ListView list() {
        return owner.itemsList;
    }

    @Override
    public void keepChecked() {
        // Clones the checked positions so later steps still read them after the list's own checks
        // change.
        owner.checkedItems = owner.itemsList.getCheckedItemPositions().clone();
    }

    @Override
    public DialogInterface.OnClickListener yesButton() {
        return new SqlErrorDialogListener2(this);
    }

    @Override
    public DialogInterface.OnClickListener noButton() {
        return new DialogHostNoOpClickListener(this);
    }

    @Override
    public void editChecked() {
        // Walks from the highest key down, so the checked row with the largest position wins;
        // entries stored as false are skipped, and nothing happens when none is true.
        for (int i = owner.checkedItems.size() - 1; i >= 0; i--) {
            if (owner.checkedItems.valueAt(i)) {
                int position = owner.checkedItems.keyAt(i);
                // Builds a fresh row view from the adapter and fires the list's click handling as
                // if that row had been tapped.
                owner.itemsList.performItemClick(owner.itemsList.getAdapter().getView(position, null, null), position,
                        owner.itemsList.getAdapter().getItemId(position));
                return;
            }
        }
    }

    @Override
    public void clearSelection() {
        // Before the adapter exists there is no selection to clear or toggle.
        if (owner.billAdapter != null) {
            owner.billAdapter.selectedItems.clear();
            owner.billAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toggle(int position) {
        if (owner.billAdapter != null) {
            owner.billAdapter.toggleSelection(position);
        }
    }
}
