/*
 * Applies the customer revenue report's date dialog: it turns search mode on, copies both dates,
 * starts a background reload, then closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** "Search" of the date dialog: applies the chosen dates, reloads the report and closes the dialog. */
public class SearchDialogClickListener implements View.OnClickListener {
    public final Revenue_customer_Report activity;
    public final AlertDialog dialog;

    public SearchDialogClickListener(Revenue_customer_Report activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The mode and dates are set before reloadInBackground, so the reload can use them;
        // dismissing comes last.
        activity.searchMode = 1;
        activity.fromDateFilter = activity.fromDateView.getText().toString();
        activity.toDateFilter = activity.toDateView.getText().toString();
        activity.reloadInBackground();
        dialog.dismiss();
    }
}
