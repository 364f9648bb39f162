/*
 * A Handler whose every message throws. It is the way out of a Looper.loop() that a screen runs
 * while waiting for a dialog answer; owner only keeps a reference to the screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Ends a nested confirmation loop: any message throws out of Looper.loop().
 */
public class ConfirmHandler extends Handler {
    public final Object owner;

    public ConfirmHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // The exception propagates out of loop(). The code that started the loop must catch it, or
        // it ends the thread.
        throw new RuntimeException();
    }
}
