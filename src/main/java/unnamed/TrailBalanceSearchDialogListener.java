/*
 * Search dialog button handler: switches filterMode to 1, copies the two date fields into
 * fromAccount and toAccount, closes the dialog and reloads.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

/**
 * Runs the trial balance search between the dates entered in the dialog, then closes it.
 */
public class TrailBalanceSearchDialogListener implements View.OnClickListener {
    public final Trail_Balance_Report report;
    public final AlertDialog dialog;

    public TrailBalanceSearchDialogListener(Trail_Balance_Report report, AlertDialog dialog) {
        this.report = report;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        report.filterMode = 1;
        // A null text becomes "", so neither bound is null when the reload starts.
        report.fromAccount = report.fromDateView.getText() == null ? "" : report.fromDateView.getText().toString();
        report.toAccount = report.toDateView.getText() == null ? "" : report.toDateView.getText().toString();
        dialog.dismiss();
        report.loadDataAsync();
    }
}
