/*
 * Dialog button handler that clears the activity's sea_flag, closes the dialog and reloads the
 * report data.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

public class RevaluationResetListener implements DialogInterface.OnClickListener {
    public final Revaluation_Currency_Report activity;

    public RevaluationResetListener(Revaluation_Currency_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        try {
            // Cleared before reloadData, so the reload runs with the flag at 0; any exception in
            // these steps is caught and ignored.
            activity.sea_flag = 0;
            dialog.dismiss();
            activity.reloadData();
        } catch (Exception ignored) {
        }
    }
}
