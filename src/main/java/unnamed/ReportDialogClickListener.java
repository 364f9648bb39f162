/*
 * Click handler for a Money_Balance_Report date dialog: it sets the search type to 1, copies the
 * from and to date fields into the report as text, closes the dialog and starts loading.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Money_Balance_Report;

public class ReportDialogClickListener implements View.OnClickListener {
    final public AlertDialog dialog;
    public final Money_Balance_Report report;
    @Override
    public void onClick(View view) {
        try {
            report.searchType = 1;
            // A null Editable is stored as an empty string, so the report gets text rather than
            // null for a blank field.
            if (report.fromDateView.getText() == null) {
                report.fromDate = "";
            } else {
                report.fromDate = report.fromDateView.getText().toString();
            }
            if (report.toDateView.getText() == null) {
                report.toDate = "";
            } else {
                report.toDate = report.toDateView.getText().toString();
            }

            // The dialog is closed before startLoad runs. An exception in any step skips the steps
            // after it and is caught below without further handling.
            dialog.dismiss();
            report.startLoad();
        } catch (Exception e) {
        }
    }

    public ReportDialogClickListener(Money_Balance_Report report, AlertDialog dialog) {
        super();
        this.report = report;
        this.dialog = dialog;
    }
}
