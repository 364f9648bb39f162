/*
 * A dialog button handler for Bill_inv whose click does nothing. The activity reference is stored
 * but never read.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_inv;

public class BillInvNoOpListener implements DialogInterface.OnClickListener {
    public final Bill_inv activity;

    public BillInvNoOpListener(Bill_inv activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
