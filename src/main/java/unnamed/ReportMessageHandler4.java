/*
 * Handler for Daily_Doc_Report2 that dispatches on the text of msg.obj: "0" rebinds the adapter,
 * "1" opens the exported PDF, and "2" refreshes the list and marks the sort header. Progress is
 * hidden afterwards for these and for any other non-null value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class ReportMessageHandler4 extends Handler {
    public final Daily_Doc_Report2 report;

    public ReportMessageHandler4(Daily_Doc_Report2 report) {
        this.report = report;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("msg=", "" + msg.obj);
        // msg.obj must be non-null here, since its toString is compared.
        if (msg.obj.toString().equals("0")) {
            report.rebindAdapter();
        } else if (msg.obj.toString().equals("1")) {
            // The name comes from the helper's toFileName(filterText) with ".pdf" appended.
            report.helper.openFile(report.helper.toFileName(report.filterText) + ".pdf");
        } else if (msg.obj.toString().equals("2")) {
            report.adapter7.notifyDataSetChanged();
            // pendingAction picks the header to mark: 1 doc number, 2 date, 3 doc type; any other
            // value marks none.
            if (report.pendingAction == 1) {
                report.helper.markSortHeader(report, report.docNoHeader, report.sortToggled);
            } else if (report.pendingAction == 2) {
                report.helper.markSortHeader(report, report.dateHeader, report.sortToggled);
            } else if (report.pendingAction == 3) {
                report.helper.markSortHeader(report, report.docTypeHeader, report.sortToggled);
            }
        }
        report.showProgress(false);
    }
}
