/*
 * Click handler that asks the report to refresh its documents, passing along the clicked view.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class ReportClickListener4 implements View.OnClickListener {
    public final Daily_Doc_Report2 report;

    public ReportClickListener4(Daily_Doc_Report2 report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        // Any exception from the refresh is caught and dropped, so the click never propagates it.
        try {
            report.refreshDocuments(v);
        } catch (Exception e) {
        }
    }
}
