/*
 * Dialog button handler that resets the report's searchMode to 0, dismisses the dialog and reloads
 * the data, ignoring any exception.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Trans_Report;

public class DailyTransReportResetListener implements DialogInterface.OnClickListener {

    public final Daily_Trans_Report report;

    public DailyTransReportResetListener(Daily_Trans_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The mode is reset before loadData so the reload runs with mode 0.
            report.searchMode = 0;
            dialog.dismiss();
            report.loadData();
        } catch (Exception ignored) {
        }
    }
}
