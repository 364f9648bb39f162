/*
 * Applies an advanced search from a dialog: it marks the report as in advanced search, copies the
 * from and to date texts into the report's filter strings, closes the dialog and reloads the
 * documents.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class DialogConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Daily_Doc_Report2 report;

    public DialogConfirmClickListener(Daily_Doc_Report2 obj, AlertDialog alertDialog) {
        this.report = obj;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            this.report.advancedSearchOn = 1;
            // Null text becomes an empty filter, so both filter strings are set to a string before
            // the reload runs.
            if (this.report.fromDateView.getText() == null) {
                this.report.filterFrom = "";
            } else {
                this.report.filterFrom = this.report.fromDateView.getText().toString();
            }
            if (this.report.toDateView.getText() == null) {
                this.report.filterTo = "";
            } else {
                this.report.filterTo = this.report.toDateView.getText().toString();
            }
            this.dialog.dismiss();
            this.report.loadDocuments(true, "");
        } catch (Exception e) {
        }
    }
}
