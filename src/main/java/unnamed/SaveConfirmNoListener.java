package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_edit;

/** No to the save question of askSaveConfirm. */
public class SaveConfirmNoListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;
    public final Handler handler;

    public SaveConfirmNoListener(Bill_edit activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bill_edit.setSaveConfirmResult(activity, false);
        // The handler throws, which ends the nested Looper.loop() the question waits in.
        handler.sendMessage(handler.obtainMessage());
    }
}
