/*
 * A dialog button handler for Daily_Doc_Report2 whose click does nothing. The report reference is
 * stored but never read.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class DailyDocReportNoOpListener implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report2 report;

    public DailyDocReportNoOpListener(Daily_Doc_Report2 report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
