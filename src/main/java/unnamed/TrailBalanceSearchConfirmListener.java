package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

/**
 * Positive button of the search dialog. The report replaces its handler with
 * TrailBalanceSearchDialogListener once the dialog shows, so this only closes the dialog.
 */
public class TrailBalanceSearchConfirmListener implements DialogInterface.OnClickListener {
    public final Trail_Balance_Report report;

    public TrailBalanceSearchConfirmListener(Trail_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
