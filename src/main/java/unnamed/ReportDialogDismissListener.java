/*
 * Dialog button listener that only dismisses the dialog it was clicked in, without using the
 * report it holds.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills2_Report;

public class ReportDialogDismissListener implements DialogInterface.OnClickListener {
    public final Bills2_Report report;

    public ReportDialogDismissListener(Bills2_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
