/*
 * Dialog click listener bound to a Report1_item_balance activity; onClick does nothing, whatever
 * dialog or which value it receives.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Report1_item_balance;

public class ItemBalanceDialogListener implements DialogInterface.OnClickListener {

    public final Report1_item_balance activity;

    public ItemBalanceDialogListener(final Report1_item_balance activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
