package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Report3_expense_balance;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class ExpenseStatusCancelListener2 implements DialogInterface.OnClickListener {
    public final Report3_expense_balance activity;

    public ExpenseStatusCancelListener2(Report3_expense_balance activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
