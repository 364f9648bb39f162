/*
 * Dialog button listener with an empty handler; pressing its button runs no code of its own, and
 * the stored Report9_expenses_balance_daily activity is never read.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

public class Report9DismissListener implements DialogInterface.OnClickListener {
    public final Report9_expenses_balance_daily activity;

    public Report9DismissListener(Report9_expenses_balance_daily activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
