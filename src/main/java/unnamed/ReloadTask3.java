/*
 * Worker-thread query for Bills2_Report. buildQuery finishes before "0" is sent to uiHandler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Bills2_Report;

/** Runs the report query off the UI thread; ReportHandler3 shows the cursor on "0". */
public class ReloadTask3 implements Runnable {
    public final Bills2_Report report;

    public ReloadTask3(Bills2_Report report) {
        this.report = report;
    }

    @Override
    public void run() {
        report.buildQuery();
        Message msg = new Message();
        msg.obj = "0";
        report.uiHandler.sendMessage(msg);
    }
}
