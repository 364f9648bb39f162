package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Trans_Report;

/**
 * Dialog click listener bound to a Daily_Trans_Report screen; its onClick body is empty and the
 * stored report is not read.
 */
public class NoOpReportDialogListener implements DialogInterface.OnClickListener {
    public final Daily_Trans_Report report;

    public NoOpReportDialogListener(Daily_Trans_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {}
}
