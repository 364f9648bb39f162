/*
 * Handles messages for Trail_Balance_Report. An obj of "0" refreshes the list, and "1" opens the
 * PDF whose name is built from reportTitle. The progress dialog is hidden in every case.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

public class TrailBalanceReportHandler extends Handler {

    public final Trail_Balance_Report report;

    public TrailBalanceReportHandler(Trail_Balance_Report trailBalanceReport) {

        report = trailBalanceReport;
    }

    @Override
    public void handleMessage(Message msg) {


        Log.d("msg=", msg.obj + "");
        // toString is called on obj, so a message without obj fails here; any other value only
        // hides the progress dialog.
        if (msg.obj.toString().equals("0"))
            report.refreshList();
        else if (msg.obj.toString().equals("1"))
            report.dao.openFile(report.dao.buildFileName(report.reportTitle) + ".pdf");
        report.showProgressDialog(false);
    }
}
