/*
 * Handler that keeps a database helper; its handleMessage throws a RuntimeException for any
 * message it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class OwnedHandler extends Handler {
    public final DatabaseHelper owner;

    public OwnedHandler(DatabaseHelper databaseHelper) {
        owner = databaseHelper;
    }

    @Override
    public void handleMessage(Message message) {
        throw new RuntimeException();
    }
}
