/*
 * Runnable meant for a background thread. The export call returns before the message is built, so
 * a "1" arriving at the handler means the export call has finished.
 */
package unnamed;

import android.os.Message;

// Writes CustomerLedgerFragment's list to <title>.pdf off the UI thread, then posts "1" to the
// fragment's handler.
public class ReportThread implements Runnable {
    public final CustomerLedgerFragment fragment;

    public ReportThread(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.accountDb.exportToPdf(fragment.itemList, fragment.accountDb.toFileName(fragment.title));
        Message msg = new Message();
        msg.obj = "1";
        fragment.messageHandler.sendMessage(msg);
    }
}
