/*
 * Applies the item revenue report's date dialog: it turns date mode on, copies both dates,
 * reloads, then closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Revenue_item_Report;

/** "Search" of the date dialog: applies the chosen dates, reloads the report and closes the dialog. */
public class SearchDialogButtonListener implements View.OnClickListener {
    public final Revenue_item_Report activity;
    public final AlertDialog dialog;

    public SearchDialogButtonListener(Revenue_item_Report activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The mode and dates are set before reloadData, so the reload can use them; the dialog
        // closes only after the reload call returns.
        activity.dateMode = 1;
        activity.fromDateFilter = activity.fromDateView.getText().toString();
        activity.toDateFilter = activity.toDateView.getText().toString();
        activity.reloadData();
        dialog.dismiss();
    }
}
