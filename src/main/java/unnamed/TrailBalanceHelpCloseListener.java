package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

/**
 * Closes the help dialog of the trial balance.
 */
public class TrailBalanceHelpCloseListener implements DialogInterface.OnClickListener {
    public final Trail_Balance_Report report;

    public TrailBalanceHelpCloseListener(Trail_Balance_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
