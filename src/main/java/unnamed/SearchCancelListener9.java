package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

/** "No"/"Cancel" of the search dialog: closes the dialog and changes nothing. */
public class SearchCancelListener9 implements DialogInterface.OnClickListener {
    public final Report9_expenses_balance_daily activity;

    public SearchCancelListener9(Report9_expenses_balance_daily activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
