/*
 * Dialog button handler that stores false as the activity's confirm result and then posts an empty
 * message through the given handler, so the handling code finds the result already stored.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_edit;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;
    public final Handler handler;

    public ConfirmDialogListener(Bill_edit activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        Bill_edit.setConfirmResult(activity, false);
        handler.sendMessage(handler.obtainMessage());
    }
}
