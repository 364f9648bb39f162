/*
 * Sets the activity's filterEnabled flag to 1 and copies the from and to date fields' text into
 * fromDate and toDate, using "" when getText returns null. It then calls loadData.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/**
 * Applies the date range entered in the filter dialog, reloads the report
 * and closes the dialog.
 */
public class SearchDialogClickListener3 implements View.OnClickListener {

    public final Revenue_item_Report_Det activity;
    public final AlertDialog dialog;

    public SearchDialogClickListener3(Revenue_item_Report_Det activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View clickView) {
        // Any exception from reading the fields or loading is swallowed.
        try {
            activity.filterEnabled = 1;
            if (activity.fromDateView.getText() == null) {
                activity.fromDate = "";
            } else {
                activity.fromDate = activity.fromDateView.getText().toString();
            }

            if (activity.toDateView.getText() == null) {
                activity.toDate = "";
            } else {
                activity.toDate = activity.toDateView.getText().toString();
            }

            activity.loadData();
        } catch (Exception e) {
        }
        // Outside the try, so the dialog closes even when loading fails.
        dialog.dismiss();
    }
}
