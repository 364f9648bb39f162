/*
 * Handles Bill_inv_check's load result on the main thread: on "0" with a cursor present it fills
 * the list, and it hides progress for every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * UI side of the reconciliation load: "0" fills the list from the fetched cursor.
 */
public class UpdateHandler extends Handler {
    public final Bill_inv_check activity;

    public UpdateHandler(Bill_inv_check activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null cursor skips filling even on "0".
        if ("0".equals(String.valueOf(msg.obj)) && activity.cursor != null) activity.fillItemList();
        activity.showProgress(false);
    }
}
