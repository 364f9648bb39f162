/*
 * Handles messages for a Bills2_Report by the text of msg.obj: "0" fills the rows from its cursor,
 * and "1" shares a PDF named after the report title. The progress indicator is then hidden for any
 * message, known or not.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Bills2_Report;

public class ReportHandler3 extends Handler
{
    public final Bills2_Report report;

    public ReportHandler3(Bills2_Report report)
    {
        this.report = report;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("msg=", "" + msg.obj);
        if (msg.obj.toString().equals("0")) {
            report.populateRows(report.cursor);
        } else if (msg.obj.toString().equals("1")) {
            report.dataManager.sharePdf(report.dataManager.buildFileName(report.reportTitle) + ".pdf");
        }
        report.showProgress(false);
    }
}
