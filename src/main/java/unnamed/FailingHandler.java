/*
 * Defines a Handler that throws a RuntimeException on its looper thread for every message it
 * receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class FailingHandler extends Handler {
    public final DatabaseHelper db;

    public FailingHandler(DatabaseHelper db) {
        this.db = db;
    }

    @Override
    public void handleMessage(Message inputMessage) {

        throw new RuntimeException();

    }
}
