package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Ends Bill_inv's nested confirmation loop: any message throws out of Looper.loop().
 */
public class ConfirmDialogCallback extends Handler {
    public final Bill_inv activity;

    public ConfirmDialogCallback(Bill_inv activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
