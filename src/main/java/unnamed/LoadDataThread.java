/*
 * This is a plain Runnable, not a Thread, so whoever runs it picks the thread. The message is sent
 * only once fragment.loadData has returned.
 */
package unnamed;

import android.os.Message;

// Loads ReportFragment2's rows off the UI thread, then posts "0" so the handler shows them.
public class LoadDataThread implements Runnable {
    public final ReportFragment2 fragment;

    public LoadDataThread(ReportFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadData();
        Message msg = new Message();
        msg.obj = "0";
        fragment.handler.sendMessage(msg);
    }
}
