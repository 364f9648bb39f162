package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Positive button of the documents search dialog. The report replaces its handler with
 * ReportFilterClickListener once the dialog shows, so this only closes the dialog.
 */
public class SearchConfirmListener2 implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report report;

    public SearchConfirmListener2(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
