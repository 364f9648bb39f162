/*
 * Dialog click handler holding a supp_balance_det screen; onClick has an empty body, so the button
 * triggers nothing of its own.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.supp_balance_det;

public class SuppBalanceDetListener implements DialogInterface.OnClickListener {
    public final supp_balance_det detail;

    public SuppBalanceDetListener(supp_balance_det detail) {
        this.detail=detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing, but close the dialog
    }
}
