/*
 * Handler that throws a RuntimeException for every delivered message, on the Looper thread that
 * constructed it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ThrowingHandler4 extends Handler {
    public final CustomerLedgerFragment owner;

    public ThrowingHandler4(CustomerLedgerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
