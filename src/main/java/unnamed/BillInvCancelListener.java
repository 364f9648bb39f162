/*
 * Dialog button handler that keeps a Bill_inv reference; its onClick runs no code when the button
 * is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_inv;

public class BillInvCancelListener implements DialogInterface.OnClickListener {
    public final Bill_inv billInv;

    public BillInvCancelListener(final Bill_inv billInv) {
        this.billInv = billInv;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
