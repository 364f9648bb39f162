/*
 * On the calling thread, fillList writes listView1 to the file named from reportTitle, and only
 * after that is "1" sent to reportHandler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Writes the shown account totals to a PDF named after the report title; posts "1" so the
 * handler opens it.
 */
public class PrintTask implements Runnable {
    public final Accounts_Total_Report report;

    public PrintTask(Accounts_Total_Report report) {
        this.report = report;
    }

    @Override
    public void run() {
        report.dbHelper.fillList(report.listView1, report.dbHelper.getFileName(report.reportTitle));
        Message msg = new Message();
        msg.obj = "1";
        report.reportHandler.sendMessage(msg);
    }
}
