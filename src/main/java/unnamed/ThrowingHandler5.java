/*
 * Handler tied to a ReportFragment whose handleMessage throws RuntimeException for every message
 * it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ThrowingHandler5 extends Handler {

    public final ReportFragment host;

    public ThrowingHandler5(ReportFragment reportFragment) {
        host = reportFragment;
    }

    @Override
    public void handleMessage(Message message) {
            throw new RuntimeException();
    }
}
