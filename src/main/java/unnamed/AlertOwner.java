/*
 * Adapts CheckedRowsActionMode to Bills2: it supplies the list, stores a copy of the checked
 * positions on the activity, gives the yes and no button listeners, opens a checked bill for
 * editing and keeps the adapter's highlight in step with the checks.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.widget.ListView;

import info.zalmenia.inventory.activity.Bills2;

/** Long-press selection of Bills2: delete asks first; edit opens the last checked bill. */
public class AlertOwner extends CheckedRowsActionMode {
    public final Bills2 activity;

    public AlertOwner(Bills2 activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ListView list() {
        return activity.listView;
    }

    @Override
    public void keepChecked() {
        // A clone is stored so later changes to the list's checks do not alter what editChecked
        // reads.
        activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
    }

    @Override
    public DialogInterface.OnClickListener yesButton() {
        return new SqlExecuteDialogListener(this);
    }

    @Override
    public DialogInterface.OnClickListener noButton() {
        return new EmptyOwnerDialogListener(this);
    }

    @Override
    public void editChecked() {
        SparseBooleanArray checked = activity.checkedItems;
        // Walks from the highest key down and skips false entries, since a SparseBooleanArray can
        // keep positions that were unchecked; with {2:true, 5:false, 7:true} the bill in row 7
        // opens and the loop stops.
        for (int i = checked.size() - 1; i >= 0; i--) {
            if (checked.valueAt(i)) {
                ReportRow3 row = activity.billsAdapter.getItem(checked.keyAt(i));
                activity.openBillEdit(row.getBillId(), row.getColumn8());
                break;
            }
        }
    }

    @Override
    public void clearSelection() {
        // Both adapter calls are guarded because the adapter may not exist yet.
        if (activity.billsAdapter != null) {
            activity.billsAdapter.selectedPositions.clear();
            activity.billsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toggle(int position) {
        if (activity.billsAdapter != null) {
            activity.billsAdapter.toggleSelection(position);
        }
    }
}
