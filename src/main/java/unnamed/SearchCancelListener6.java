/*
 * Clears the document report's search mode, closes the dialog and reloads in the background.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Cancels the advanced search: back to all documents.
 */
public class SearchCancelListener6 implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report report;

    public SearchCancelListener6(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared before reloadAsync, so the reload does not apply the old filter.
        report.searchMode = 0;
        dialog.dismiss();
        report.reloadAsync();
    }
}
