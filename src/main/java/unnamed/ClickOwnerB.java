/*
 * Abstract base for a page whose loading runs apart from its display. A subclass supplies
 * refreshData and showData. The handler is built with the Looper of the thread that creates the
 * page, and it calls showData when a message's obj prints as "0".
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

/**
 * Base of the page MainHostRunnable refreshes in the background: refreshData runs off the UI
 * thread, then handler gets "0" and the page shows the data.
 */
public abstract class ClickOwnerB extends Fragment {
    // "0": refreshData has finished in the background; the page shows the data.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // String.valueOf turns a null obj into "null", so a message without obj is ignored
            // rather than throwing. Any other value is ignored too.
            if ("0".equals(String.valueOf(msg.obj))) showData();
        }
    };

    public abstract void refreshData();

    public abstract void showData();
}
