package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * Ends Info_edit2's nested confirmation loop: any message throws out of Looper.loop().
 */
public class ConfirmCallback2 extends Handler {
    public final Info_edit2 activity;

    public ConfirmCallback2(Info_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
