/*
 * Dialog button handler that sets the activity's confirmation flag to false through
 * BranchList_edit.setConfirmed and then sends an empty message to the handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.old.BranchList_edit;

public class BranchListConfirmListener implements DialogInterface.OnClickListener {
    public final BranchList_edit activity;
    public final Handler handler;

    public BranchListConfirmListener(BranchList_edit activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BranchList_edit.setConfirmed(activity, false);
        // The flag is changed before the message is sent, so the handler's code reads the updated
        // value.
        handler.sendMessage(handler.obtainMessage());
    }
}
