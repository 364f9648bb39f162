/*
 * Dialog button handler that sets the report's sMode to 0, dismisses the dialog, then reloads the
 * report.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

public class BalanceSheetResetListener implements DialogInterface.OnClickListener {

    public final Balance_Sheet_Report report;

    public BalanceSheetResetListener(Balance_Sheet_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            report.sMode = 0;
            dialog.dismiss();
            // sMode is cleared before loadData so the reload runs in mode 0; any exception is
            // swallowed.
            report.loadData();

        } catch (Exception ignored) {

        }
    }
}
