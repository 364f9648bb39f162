/*
 * Click handler that shows dialog id 0 of a Daily_Doc_Report screen through the activity's managed
 * showDialog call.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class ReportDialogClickListener4 implements View.OnClickListener {
    public final Daily_Doc_Report report;

    public ReportDialogClickListener4(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.showDialog(0);
    }
}
