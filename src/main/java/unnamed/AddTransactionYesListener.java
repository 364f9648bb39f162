package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Button of the line entry dialog; once the dialog shows, BillInvSubmitListener or
 * BillInvSaveListener replaces it, so it only closes the dialog.
 */
public class AddTransactionYesListener implements DialogInterface.OnClickListener {
    public final Bill_inv activity;

    public AddTransactionYesListener(Bill_inv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
