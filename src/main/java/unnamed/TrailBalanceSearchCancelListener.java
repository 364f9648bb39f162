/*
 * Clears the trial balance search: sets filterMode to 0, closes the dialog and reloads
 * asynchronously.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

/**
 * Cancels the advanced search: back to the unfiltered trial balance.
 */
public class TrailBalanceSearchCancelListener implements DialogInterface.OnClickListener {
    public final Trail_Balance_Report report;

    public TrailBalanceSearchCancelListener(Trail_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before loadDataAsync starts, so the reload sees the unfiltered mode.
        report.filterMode = 0;
        dialog.dismiss();
        report.loadDataAsync();
    }
}
