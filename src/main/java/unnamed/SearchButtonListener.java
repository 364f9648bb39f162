/*
 * Serves both as a View listener and as a dialog button listener. Only the View click of a balance
 * sheet instance does any work: it switches to date search, reads both date fields, closes the
 * dialog and reloads. A statement fragment instance gets no dialog, and its View click does
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Search button of a report's date dialog. For the balance sheet (as the button's click listener)
 * it searches between the entered dates and closes the dialog; as a dialog button listener, whose
 * handler the screen replaces once the dialog shows, it only closes the dialog.
 */
public class SearchButtonListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Object owner;
    public final AlertDialog dialog;

    public SearchButtonListener(Balance_Sheet_Report report, AlertDialog dialog) {
        this.owner = report;
        this.dialog = dialog;
    }

    public SearchButtonListener(CustomerStatementFragment fragment) {
        this.owner = fragment;
        this.dialog = null;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof Balance_Sheet_Report) {
            Balance_Sheet_Report report = (Balance_Sheet_Report) owner;
            report.sMode = 1;
            // A null field text counts as an empty date.
            report.fromDate = report.f_date.getText() == null ? "" : report.f_date.getText().toString();
            report.toDate = report.t_date.getText() == null ? "" : report.t_date.getText().toString();
            // The dialog is closed before loadData, so the reload runs with the dialog gone.
            dialog.dismiss();
            report.loadData();
        }
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
