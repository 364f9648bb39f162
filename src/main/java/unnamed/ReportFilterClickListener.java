/*
 * Filter dialog button that puts the report into search mode and copies the from and to date
 * fields into its filter strings. It then closes the dialog and starts an asynchronous reload.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

public  class ReportFilterClickListener implements View.OnClickListener {

    public final Daily_Doc_Report report;
    public final AlertDialog dialog;
    public ReportFilterClickListener(Daily_Doc_Report report,
                                     AlertDialog dialog)  {
        this.report = report;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        try {
            report.searchMode = 1;
            // A null text becomes an empty filter, so toString is never called on null.
            if (report.fromDateView.getText()==null)
                report.fromFilter="";
            else
                report.fromFilter=report.fromDateView.getText().toString();
            if (report.toDateView.getText()==null)
                report.toFilter="";
            else
                report.toFilter=report.toDateView.getText().toString();
            dialog.dismiss();


            // The reload starts after searchMode and both filters are set, so it reads the new
            // values; an exception before dismiss is swallowed and leaves the dialog open.
            report.reloadAsync();

        }
        catch (Exception e){

        }
    }
}
