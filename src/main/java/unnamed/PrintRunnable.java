/*
 * Passes the report title both to build the file name and as the heading, with both date arguments
 * null.
 */
package unnamed;

import android.os.Message;

/**
 * Writes the item report's list to <report title>.pdf off the UI thread, then posts "1" so the
 * fragment opens the file and hides its progress.
 */
public class PrintRunnable implements Runnable {
    public final ItemReportFragment fragment;

    public PrintRunnable(ItemReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reportDao.writeListsPdf(fragment.reportDao.toFileName(fragment.reportTitle), fragment.reportTitle,
                null, null, fragment.itemListView);
        Message msg = new Message();
        msg.obj = "1";
        // Sent only after writeListsPdf returns.
        fragment.h.sendMessage(msg);
    }
}
