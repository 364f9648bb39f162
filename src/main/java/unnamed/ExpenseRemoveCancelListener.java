package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Report3_expense_balance;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class ExpenseRemoveCancelListener implements DialogInterface.OnClickListener {
    public final Report3_expense_balance activity;

    public ExpenseRemoveCancelListener(Report3_expense_balance activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
