package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily_det;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class ExpensesRemoveCancelListener implements DialogInterface.OnClickListener {
    public final Report9_expenses_balance_daily_det activity;

    public ExpensesRemoveCancelListener(Report9_expenses_balance_daily_det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
