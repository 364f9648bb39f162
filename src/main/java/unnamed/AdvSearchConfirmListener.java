/*
 * Switches Frag_Report2_amount_exp into search mode, copies the from-date text into nameFilter and
 * the to-date text into currencyFilter, then reloads the data and closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

/** "Search" of the date dialog: the two dates become the report's filters, then it reloads. */
public class AdvSearchConfirmListener implements View.OnClickListener {
    public final Frag_Report2_amount_exp activity;
    public final AlertDialog dialog;

    public AdvSearchConfirmListener(Frag_Report2_amount_exp activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.searchMode = 1;
        activity.nameFilter = activity.fromDateText.getText().toString();
        activity.currencyFilter = activity.toDateText.getText().toString();
        // Mode and both filters are assigned before loadData runs, so they are in place when the
        // reload starts.
        activity.loadData();
        dialog.dismiss();
    }
}
