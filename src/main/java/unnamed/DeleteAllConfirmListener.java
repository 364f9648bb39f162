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
        if (billId != 0) {
            activity.helper.executeSqlPair("delete from bill_transactions where bill_id=?", new Object[]{billId},
                    "delete from bills where id=?", new Object[]{billId});
        }
        activity.helper.execSql("delete from items_temp");
        activity.unsavedState = 0;
        activity.goBack();
    }
}
