/*
 * Click listener that starts the daily report's export with the clicked view. Exceptions from the
 * export are caught and dropped, so the user sees nothing when it fails.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class DailyReportClickListener implements View.OnClickListener {
    public final Daily_Doc_Report report;

    public DailyReportClickListener(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        try {
            report.startExport(view);
        } catch (Exception e) {
        }
    }
}
