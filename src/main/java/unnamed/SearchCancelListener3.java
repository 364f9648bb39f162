/*
 * Clears the accounts total report's search mode, closes the dialog and starts a fresh load.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Cancels the advanced search: back to the unfiltered list.
 */
public class SearchCancelListener3 implements DialogInterface.OnClickListener {
    public final Accounts_Total_Report report;

    public SearchCancelListener3(Accounts_Total_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared before startLoading, so the new load does not use the last search.
        report.searchMode = 0;
        dialog.dismiss();
        report.startLoading();
    }
}
