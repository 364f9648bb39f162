/*
 * Task that builds the report for the stored title, fills the list view with it, then posts a
 * message with obj "1" to the report's handler.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class DailyDocReportRunnable implements Runnable {
    public final Daily_Doc_Report report;

    public DailyDocReportRunnable(Daily_Doc_Report report) {

        this.report = report;
    }

    @Override
    public void run() {
        report.dbHelper.fillList(report.listView, report.dbHelper.buildReport(report.reportTitle));
        Message message = new Message();
        // The handler tells this result apart by the string obj; what stays 0.
        message.obj = "1";
        report.messageHandler.sendMessage(message);
    }
}
