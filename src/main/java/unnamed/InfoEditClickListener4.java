/*
 * Handles a dialog button on Info_edit2. It clears the activity's confirmed flag and then wakes
 * the handler with an empty message.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Info_edit2;

public class InfoEditClickListener4 implements DialogInterface.OnClickListener {
    public final Handler handler;
    public final Info_edit2 activity;

    public InfoEditClickListener4(Info_edit2 activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is cleared before the message is sent, so the handler's code sees it as false.
        Info_edit2.setConfirmed(this.activity, false);
        handler.sendMessage(handler.obtainMessage());
    }
}
