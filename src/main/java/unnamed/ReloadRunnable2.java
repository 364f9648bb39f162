/*
 * Worker-thread reload for Daily_Doc_Report. loadItems finishes before "0" is sent to
 * messageHandler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Background reload of the daily documents; posts "0" so the handler shows them.
 */
public class ReloadRunnable2 implements Runnable {
    public final Daily_Doc_Report report;

    public ReloadRunnable2(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void run() {
        report.loadItems();
        Message msg = new Message();
        msg.obj = "0";
        report.messageHandler.sendMessage(msg);
    }
}
