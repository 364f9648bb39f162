/*
 * Handler bound to the looper of the thread that builds it; the text of msg.obj picks what it does
 * for the balance sheet activity. The progress dialog is hidden after every message, and any other
 * obj, null included (rendered as "null"), only hides it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Balance sheet background results: "0" shows the loaded lists, "1" opens the printed PDF.
 * The progress dialog closes in both cases.
 */
public class ReportHandler2 extends Handler {
    public final Balance_Sheet_Report report;

    public ReportHandler2(Balance_Sheet_Report report) {
        this.report = report;
    }

    @Override
    public void handleMessage(Message msg) {
        if ("0".equals(String.valueOf(msg.obj))) {
            report.populateAdapters();
        } else if ("1".equals(String.valueOf(msg.obj))) {
            // The file opened is the prepared report name plus ".pdf".
            report.dataHelper.openPdf(report.dataHelper.prepareQuery(report.repName) + ".pdf");
        }
        report.showProgress(false);
    }
}
