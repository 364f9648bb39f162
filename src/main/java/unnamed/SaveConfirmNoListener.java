/*
 * Handles a "no" answer to a save question in two modes chosen by the constructor: for the
 * inventory count screen it may close the screen, and for the bill editor it reports false and
 * ends the question's wait.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Bill_inv;

/** No to the save question of askSaveConfirm. */
public class SaveConfirmNoListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;
    public final Handler handler;

    // Bill_inv: no to "save changes?" leaves without saving when leaving was asked
    public Bill_inv billInv;

    public SaveConfirmNoListener(Bill_inv billInv) {
        this.activity = null;
        this.handler = null;
        this.billInv = billInv;
    }

    public SaveConfirmNoListener(Bill_edit activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (billInv != null) {
            if (billInv.action_confirm == 1) billInv.finish();
            return;
        }
        // The result is stored before the message is sent, so it is already set when the waiting
        // question resumes.
        Bill_edit.setSaveConfirmResult(activity, false);
        // The handler throws, which ends the nested Looper.loop() the question waits in.
        handler.sendMessage(handler.obtainMessage());
    }
}
