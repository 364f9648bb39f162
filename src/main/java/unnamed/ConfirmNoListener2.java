/*
 * No button for Bill_move: it sets confirmed to false, then sends one message to handler to wake
 * the waiting code.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_move;

/** No to adding an unknown branch: the transfer is not saved. */
public class ConfirmNoListener2 implements DialogInterface.OnClickListener {
    public final Bill_move activity;
    public final Handler handler;

    public ConfirmNoListener2(Bill_move activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmed = false;
        // The message comes after the write, so the code resuming after the wait sees confirmed
        // already false.
        handler.sendMessage(handler.obtainMessage());
    }
}
