/*
 * Supplies the Bill_inv list, the adapter's selection and the dialog buttons to
 * CheckedRowsActionMode.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Multi-selection on the count lines: delete the checked lines (after a question) or edit the
 * last one.
 */
public class BillItemsMultiChoiceListener extends CheckedRowsActionMode {
    public final Bill_inv activity;

    public BillItemsMultiChoiceListener(Bill_inv activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ListView list() {
        return activity.listIT;
    }

    @Override
    public void keepChecked() {
        // Keeps a copy, so clearing the adapter's selection later does not empty selectedBills.
        activity.selectedBills = activity.adapter3.selectedItems.clone();
    }

    @Override
    public DialogInterface.OnClickListener yesButton() {
        return new SqlActionDialogListener2(this);
    }

    @Override
    public DialogInterface.OnClickListener noButton() {
        return new NoOpDialogListener5(this);
    }

    /**
     * SparseBooleanArray keeps its keys in ascending order, so keyAt(size - 1) is the highest
     * checked position; with checks on 2 and 5, row 5 is edited.
     */
    @Override
    public void editChecked() {
        // When nothing is checked, nothing is edited.
        if (activity.selectedBills.size() > 0) {
            BillItemClickListener.editLine(activity, activity.adapter3.getItem(activity.selectedBills.keyAt(activity.selectedBills.size() - 1)));
        }
    }

    @Override
    public void clearSelection() {
        activity.adapter3.selectedItems.clear();
        activity.adapter3.notifyDataSetChanged();
    }

    @Override
    public void toggle(int position) {
        activity.adapter3.toggleSelection(position);
    }
}
