/*
 * Copies the from and to dates out of the report's text views into its fields, sets sea_flag to 1,
 * closes the dialog, then calls reloadData.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

/**
 * Runs the revaluation search between the dates entered in the dialog, then closes it.
 */
public class SearchValidateListener implements View.OnClickListener {
    public final Revaluation_Currency_Report report;
    public final AlertDialog dialog;

    public SearchValidateListener(Revaluation_Currency_Report report, AlertDialog dialog) {
        this.report = report;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        report.sea_flag = 1;
        // A null text becomes an empty string, so the stored date is never null.
        report.txt_from_date = report.tv_from_date.getText() == null ? "" : report.tv_from_date.getText().toString();
        report.txt_to_date = report.tv_to_date.getText() == null ? "" : report.tv_to_date.getText().toString();
        // The fields are all set before reloadData, so the reload uses the new dates.
        dialog.dismiss();
        report.reloadData();
    }
}
