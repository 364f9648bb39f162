/*
 * Main-thread handler for Money_Balance_Report's background tasks, choosing the action from the
 * message object's text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Money balance background results: "0" shows the loaded rows, "1" opens the printed PDF. The
 * progress dialog closes in both cases.
 */
public class UiUpdateHandler extends Handler {
    public final Money_Balance_Report report;

    public UiUpdateHandler(Money_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void handleMessage(Message msg) {
        if ("0".equals(String.valueOf(msg.obj))) {
            report.bindAdapter();
        } else if ("1".equals(String.valueOf(msg.obj))) {
            // The file name is buildTitleKey of the report title with ".pdf" appended.
            report.dbHelper.openPdf(report.dbHelper.buildTitleKey(report.reportTitle) + ".pdf");
        }
        // Runs for every message, including ones that are neither "0" nor "1".
        report.showProgress(false);
    }
}
