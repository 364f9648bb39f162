/*
 * Android Handler whose handleMessage throws a RuntimeException for every message it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class GuardedHandler extends Handler {
    public final DatabaseHelper helper;

    public GuardedHandler(final DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void handleMessage(final Message obj) {
        throw new RuntimeException();
    }
}
