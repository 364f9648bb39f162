/*
 * Dialog button listener for Report2_supp_balance whose onClick ignores the dialog and the id and
 * does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Report2_supp_balance;

public class SuppBalanceDialogListener implements DialogInterface.OnClickListener {
    public final Report2_supp_balance activity;

    public SuppBalanceDialogListener(Report2_supp_balance report2_supp_balance) {
        this.activity = report2_supp_balance;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
