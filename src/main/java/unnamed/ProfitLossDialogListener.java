/*
 * Dialog click handler for Report7_profit_loss whose onClick does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Report7_profit_loss;

public class ProfitLossDialogListener implements DialogInterface.OnClickListener {
    public final Report7_profit_loss activity;

    public ProfitLossDialogListener(Report7_profit_loss activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
