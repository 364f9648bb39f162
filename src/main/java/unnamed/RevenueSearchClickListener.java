/*
 * Starts a date-filtered reload of the item revenue detail screen from its date dialog's positive
 * button.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** "Search" of the date dialog (used until the button gets SearchDialogClickListener3): applies the dates and reloads. */
public class RevenueSearchClickListener implements DialogInterface.OnClickListener {
    public final Revenue_item_Report_Det activity;

    public RevenueSearchClickListener(Revenue_item_Report_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is set and both dates are copied from the dialog's text views before loadData
        // runs, so the reload can see the new filter.
        activity.filterEnabled = 1;
        activity.fromDate = activity.fromDateView.getText().toString();
        activity.toDate = activity.toDateView.getText().toString();
        activity.loadData();
    }
}
