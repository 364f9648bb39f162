/*
 * Click handler that passes the clicked view to the report's refreshDocuments. Any exception is
 * swallowed, so a failed refresh shows nothing to the user.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class DailyReport2ClickListener implements View.OnClickListener {
    public final Daily_Doc_Report2 report;

    public DailyReport2ClickListener(Daily_Doc_Report2 report) {
        this.report = report;
    }

    @Override
    public void onClick(final View view) {
        try {
            report.refreshDocuments(view);
        } catch (final Exception e) {
            // ignored
        }
    }
}
