/*
 * Dialog click listener with an empty onClick, so the button triggers no code here beyond storing
 * the activity reference.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.supp_balance_det;

public class SuppBalanceDetDialogListener implements DialogInterface.OnClickListener {
    public final supp_balance_det activity;

    public SuppBalanceDetDialogListener(supp_balance_det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
