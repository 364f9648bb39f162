/*
 * Copies the from and to date texts from the report's fields into its filter strings, reloads the
 * report, and then closes the filter dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

public class ExpenseFilterClickListener implements View.OnClickListener {
    public final Report9_expenses_balance_daily report;
    public final AlertDialog dialog;

    public ExpenseFilterClickListener(Report9_expenses_balance_daily report, AlertDialog dialog) {
        this.report = report;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The mode and both filter strings are all set before reloadData is called.
            report.searchMode = 1;
            // A null text becomes an empty filter string instead of failing on toString.
            if (report.fromDateView.getText() == null) {
                report.fromFilter = "";
            } else {
                report.fromFilter = report.fromDateView.getText().toString();
            }
            if (report.toDateView.getText() == null) {
                report.toFilter = "";
            } else {
                report.toFilter = report.toDateView.getText().toString();
            }
            report.reloadData();
        } catch (Exception ex) {
        }
        // Runs even when reading the fields or reloading throws, because the catch above swallows
        // the exception.
        dialog.dismiss();
    }
}
