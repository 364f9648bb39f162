package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

/**
 * Handler for a Revenue_customer_Report screen that acts on the message's obj as text. "0" fills
 * the rows from the report's cursor, and "1" opens the PDF named after the report title. Any value
 * ends by hiding the progress indicator.
 */
public class ReportMessageHandler3 extends Handler {
    public final Revenue_customer_Report report;

    public ReportMessageHandler3(Revenue_customer_Report report) {
        this.report=report;
    }

    @Override
    public void handleMessage(Message message) {
        Log.d("msg=",message.obj+"");
        // A null obj throws here, before showProgress runs.
        if(message.obj.toString().equals("0")){
            report.populateRows(report.cursor);
        }else if(message.obj.toString().equals("1")){
            report.dbHelper.openFile(report.dbHelper.toFileName(report.reportTitle)+".pdf");
        }
        report.showProgress(false);
    }
}
