/*
 * Switches the accounts total report to date search with the dialog's dates, closes the dialog and
 * reloads.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Runs the advanced search with the dates typed in the dialog, then closes it.
 */
public class SearchDialogListener implements View.OnClickListener {
    public final Accounts_Total_Report report;
    public final AlertDialog dialog;

    public SearchDialogListener(Accounts_Total_Report report, AlertDialog dialog) {
        this.report = report;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        report.searchMode = 1;
        // A null field text becomes an empty date; the dates are set and the dialog is closed
        // before startLoading, so loading runs with the new range.
        report.f_date = report.tv_f_date.getText() == null ? "" : report.tv_f_date.getText().toString();
        report.t_date = report.tv_t_date.getText() == null ? "" : report.tv_t_date.getText().toString();
        dialog.dismiss();
        report.startLoading();
    }
}
