/*
 * Turns on date search in the daily expense balance report with the dialog's two dates, then
 * reloads it.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

/** "Search" of the date dialog (used until the button gets ExpenseFilterClickListener): applies the dates and reloads. */
public class SearchButtonListener2 implements DialogInterface.OnClickListener {
    public final Report9_expenses_balance_daily activity;

    public SearchButtonListener2(Report9_expenses_balance_daily activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The mode and both dates are set before reloadData, so the reload can use the new range.
        activity.searchMode = 1;
        activity.fromFilter = activity.fromDateView.getText().toString();
        activity.toFilter = activity.toDateView.getText().toString();
        activity.reloadData();
    }
}
