package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Report6_expenses;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class ExpenseStatusCancelListener implements DialogInterface.OnClickListener {
    public final Report6_expenses activity;

    public ExpenseStatusCancelListener(Report6_expenses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
