package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.old.BranchList_edit;

/**
 * Ends a nested confirmation loop: any message throws out of Looper.loop().
 */
public class ConfirmHandler extends Handler {
    public final Object owner;

    public ConfirmHandler(BranchList_edit owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
