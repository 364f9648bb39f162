/*
 * Worker-thread print for ReportFragment2: the list view, the base name from
 * fileBaseName(printTitle), the total and the localized "total" label go to printListToPdf. The
 * "1" message is sent only after that call returns, so the file is written before the handler
 * acts.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.R;

// Writes ReportFragment2's list to <title>.pdf off the UI thread, then posts "1" so the handler
// opens it.
public class PrintThread implements Runnable {
    public final ReportFragment2 fragment;

    public PrintThread(ReportFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dataHelper.printListToPdf(fragment.listView, fragment.dataHelper.fileBaseName(fragment.printTitle),
                fragment.total, fragment.getString(R.string.total));
        Message msg = new Message();
        msg.obj = "1";
        fragment.handler.sendMessage(msg);
    }
}
