/*
 * Handles messages for the revaluation currency report. An obj of "0" refreshes the list, and "1"
 * opens the PDF whose name is built from pdf_dt. The progress indicator is hidden in every case.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

public class RevaluationReportHandler extends Handler {

    public final Revaluation_Currency_Report report;

    public RevaluationReportHandler(Revaluation_Currency_Report revaluation_report) {

        report = revaluation_report;
    }

    @Override
    public void handleMessage(Message msg) {


        Log.d("msg=", msg.obj + "");
        // toString is called on obj, so obj must be non-null; any other value only hides the
        // progress indicator.
        if (msg.obj.toString().equals("0"))
            report.refreshList();
        else if (msg.obj.toString().equals("1"))
            report.myDbHelper.openFile(report.myDbHelper.buildFileName(report.pdf_dt) + ".pdf");
        report.showProgress(false);
    }
}
