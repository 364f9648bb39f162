/*
 * Worker-thread reload for Daily_Trans_Report2. loadItems finishes before "0" is sent, so the
 * handler always sees the loaded rows.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * Background reload of the journal rows; posts "0" so the handler shows them.
 */
public class ReloadDataTask implements Runnable {
    public final Daily_Trans_Report2 report;

    public ReloadDataTask(Daily_Trans_Report2 report) {
        this.report = report;
    }

    @Override
    public void run() {
        report.loadItems();
        Message msg = new Message();
        msg.obj = "0";
        report.handler.sendMessage(msg);
    }
}
