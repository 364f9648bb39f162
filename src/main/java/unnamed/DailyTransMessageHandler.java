/*
 * Acts on status messages for the Daily_Trans_Report2 screen, choosing one step by the message
 * object's text, then always hiding the progress indicator.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

public class DailyTransMessageHandler extends Handler {
    public final Daily_Trans_Report2 report;

    public DailyTransMessageHandler(Daily_Trans_Report2 report) {
        this.report = report;
    }

    // "0" reloads the list, "1" exports a PDF, "2" refreshes the adapter and header
    @Override
    public void handleMessage(Message msg) {
        Log.d("msg=", msg.obj + "");
        // Matching uses obj.toString(), so any object with that text works; unmatched text only
        // hides the progress.
        if (msg.obj.toString().equals("0")) {
            report.refreshList();
        } else if (msg.obj.toString().equals("1")) {
            // The PDF file name is the bill id found for the current search query followed by
            // ".pdf".
            report.helper.exportPdf(report.helper.billIdOf(report.searchQuery) + ".pdf");
        } else if (msg.obj.toString().equals("2")) {
            report.adapter8.notifyDataSetChanged();
            // Index 1 rebuilds the header from the number and index 2 from the date, in the
            // current sort order; other values leave it alone.
            if (report.selectedIndex == 1) {
                report.helper.loadBillId(report, report.headerNo, report.sortAscending);
            } else if (report.selectedIndex == 2) {
                report.helper.loadBillId(report, report.headerDate, report.sortAscending);
            }
        }
        report.showProgress(false);
    }
}
