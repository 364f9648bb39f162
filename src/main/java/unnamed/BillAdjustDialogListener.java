/*
 * Dialog button handler that clears the bill's declined flag and then sends an empty message to
 * the given handler. The flag is set first, so the code that handles the message already sees
 * declined as false.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjustDialogListener implements DialogInterface.OnClickListener {
    public final Bill_adj bill;
    public final Handler handler;

    public BillAdjustDialogListener(Bill_adj bill, Handler handler) {
        this.bill = bill;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        bill.declined = false;
        handler.sendMessage(handler.obtainMessage());
    }
}
