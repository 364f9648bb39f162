/*
 * Dialog button handler that sets the confirmation flag of an Info_edit3 screen to false and then
 * posts an empty message to the handler it was given.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Info_edit3;

public class ActivityDialogClickListener2 implements DialogInterface.OnClickListener {

    public final Info_edit3 activity;
    public final Handler handler;

    public ActivityDialogClickListener2(Info_edit3 activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Info_edit3.setConfirmYes(this.activity, false);
        // The message comes from the same handler, so that handler's handleMessage runs after the
        // flag is cleared.
        handler.sendMessage(handler.obtainMessage());
    }
}
