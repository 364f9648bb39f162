/*
 * Runs the item stock update on a worker thread and reports back through the fragment's handler
 * with a text result.
 */
package unnamed;

import android.os.Message;

/**
 * Rebuilds the item cost data off the UI thread, then tells the page's handler the result
 * ("0" when done).
 */
public class BackgroundSyncRunnable implements Runnable {
    public final ReportFragment3 fragment;

    public BackgroundSyncRunnable(ReportFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The message is taken before the work starts, so it is sent whether the update succeeds
        // or throws.
        Message msg = fragment.handler.obtainMessage();
        try {
            fragment.dbHelper.updateItemStock();
            msg.obj = "0";
        } catch (Exception e) {
            // Prefixing "" means an exception without a message is sent as the text "null".
            msg.obj = "" + e.getMessage();
        }
        fragment.handler.sendMessage(msg);
    }
}
