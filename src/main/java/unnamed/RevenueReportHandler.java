/*
 * Handles messages from report work. An obj of "0" shows the cursor results, and "1" opens the PDF
 * named after the report title. Either way, the progress display is turned off afterwards.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

public class RevenueReportHandler extends Handler {
    public final Revenue_item_Report_Det detail;

    public RevenueReportHandler(Revenue_item_Report_Det revenueItemReportDet) {
        detail = revenueItemReportDet;
    }

    @Override
    public void handleMessage(Message message) {
        Log.d("msg=", message.obj + "");
        // obj must be non-null here. Any value other than "0" or "1" only hides the progress
        // display.
        if (message.obj.toString().equals("0")) {
            detail.showResults(detail.cursor);
        } else if (message.obj.toString().equals("1")) {
            detail.reportDb.openPdf(detail.reportDb.toFileName(detail.reportTitle) + ".pdf");
        }
        detail.showProgress(false);
    }
}
