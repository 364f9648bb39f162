/*
 * Applies the amount and quantity expense report's date dialog, built on the platform AlertDialog:
 * it turns filter mode on, copies both dates, reloads and closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** "Search" of the date dialog: applies the chosen dates, reloads the report and closes the dialog. */
public class SearchDialogClickHandler implements View.OnClickListener {
    public final Frag_Report5_amount_qty_exp activity;
    public final AlertDialog dialog;

    public SearchDialogClickHandler(Frag_Report5_amount_qty_exp activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The mode and dates are set before loadReport, so the report can use them; the dialog
        // closes only after that call returns.
        activity.filterMode = 1;
        activity.fromDateFilter = activity.fromDateView.getText().toString();
        activity.toDateFilter = activity.toDateView.getText().toString();
        activity.loadReport();
        dialog.dismiss();
    }
}
