/*
 * Calls report.loadRecords on the thread that runs this Runnable, then sends a new Message with
 * obj "0" to reportHandler. The send happens only after loading returns.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Background load of the account totals; posts "0" so the handler shows the table.
 */
public class LoadDataTask implements Runnable {
    public final Accounts_Total_Report report;

    public LoadDataTask(Accounts_Total_Report report) {
        this.report = report;
    }

    @Override
    public void run() {
        report.loadRecords();
        Message msg = new Message();
        msg.obj = "0";
        report.reportHandler.sendMessage(msg);
    }
}
