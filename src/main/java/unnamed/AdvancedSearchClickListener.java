/*
 * Turns on Daily_Trans_Report2's advanced-search flag, stores both dates with null text read as an
 * empty string, dismisses the dialog and then calls loadReport(false, "").
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * Runs the journal report search between the dates entered in the dialog, then closes it.
 */
public class AdvancedSearchClickListener implements View.OnClickListener {
    public final Daily_Trans_Report2 report;
    public final AlertDialog dialog;

    public AdvancedSearchClickListener(Daily_Trans_Report2 report, AlertDialog dialog) {
        this.report = report;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        report.advSearchActive = 1;
        report.fromDate = report.fromDateView.getText() == null ? "" : report.fromDateView.getText().toString();
        report.toDate = report.toDateView.getText() == null ? "" : report.toDateView.getText().toString();
        dialog.dismiss();
        // Called after the flag and dates are set, so the report load starts with the new range in
        // place.
        report.loadReport(false, "");
    }
}
