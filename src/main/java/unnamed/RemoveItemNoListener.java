package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * "No" of the remove-line question: keeps the line.
 */
public class RemoveItemNoListener implements DialogInterface.OnClickListener {
    public final Bill_inv activity;

    public RemoveItemNoListener(Bill_inv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
