/*
 * Click handler that passes the clicked view to the report's startExport. Any exception is
 * swallowed, so a failed export gives the user no message.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class DailyReportClickListener2 implements View.OnClickListener {
    public final Daily_Doc_Report report;

    public DailyReportClickListener2(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(final View view) {
        try {
            report.startExport(view);
        } catch (final Exception e) {
            // ignored
        }

    }
}
