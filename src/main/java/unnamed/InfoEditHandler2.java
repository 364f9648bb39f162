/*
 * Handler whose handleMessage throws a RuntimeException for every message, on the handler's
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Info_edit3;

public class InfoEditHandler2 extends Handler {
    public final Info_edit3 activity;

    public InfoEditHandler2(Info_edit3 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
