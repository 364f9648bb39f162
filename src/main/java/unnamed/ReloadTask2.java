/*
 * Worker-thread reload for Revenue_item_Report. loadRows finishes before "0" is sent.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Revenue_item_Report;

/** Runs the revenue query off the UI thread, then tells the handler ("0") to show the rows. */
public class ReloadTask2 implements Runnable {
    public final Revenue_item_Report report;

    public ReloadTask2(Revenue_item_Report report) {
        this.report = report;
    }

    @Override
    public void run() {
        report.loadRows();
        Message msg = new Message();
        msg.obj = "0";
        report.handler.sendMessage(msg);
    }
}
