/*
 * Handles the confirmed delete-all in Bill_edit: it removes the stored bill if there is one,
 * empties the temporary rows, clears the unsaved flag and goes back.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

/** Deletes the whole bill with its rows and leaves the editor. */
public class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;

    public DeleteAllConfirmListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int billId = Bill_edit.getBillId(activity);
        // With id 0 there is no stored bill to delete, so only items_temp is cleared.
        if (billId != 0) {
            activity.helper.deleteBill(String.valueOf(billId), activity, 0);
        }
        // Runs in both cases, so no temporary rows remain for the next bill.
        activity.helper.execSql("delete from items_temp");
        activity.unsavedState = 0;
        activity.goBack();
    }
}
