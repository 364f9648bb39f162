/*
 * Dialog click listener that holds a Report9_expenses_balance_daily_det activity; its onClick
 * ignores the dialog and the button index and performs no action.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily_det;

public class Report9DialogClickListener implements DialogInterface.OnClickListener {

    public final Report9_expenses_balance_daily_det activity;

    public Report9DialogClickListener(Report9_expenses_balance_daily_det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
