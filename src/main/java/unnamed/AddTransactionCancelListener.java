/*
 * Cancels the line entry dialog by resetting Bill_inv's edit state and dismissing; no list or
 * database change is made.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Cancel of the line entry dialog: leaves edit mode and keeps the list as it is.
 */
public class AddTransactionCancelListener implements DialogInterface.OnClickListener {
    public final Bill_inv activity;
    public final AlertDialog.Builder builder;

    public AddTransactionCancelListener(Bill_inv activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // edit_mode is static, so this reset is seen by every Bill_inv instance, not just the one
        // held here.
        Bill_inv.edit_mode = 0;
        activity.it_index = "0";
        dialog.dismiss();
    }
}
