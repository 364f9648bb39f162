/*
 * Applies the item balance report's balance date from its dialog, reloads, then closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

/** "Search" of the balance date dialog: balances up to the chosen date, then closes the dialog. */
public class SearchDialogClickListener2 implements View.OnClickListener {
    public final Frag_Report3_item_balance activity;
    public final AlertDialog dialog;

    public SearchDialogClickListener2(Frag_Report3_item_balance activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only an end date is taken; the date mode and toDate are set before startLoading, so the
        // load can use them.
        activity.dateMode = 1;
        activity.toDate = activity.balanceDateText2.getText().toString();
        activity.startLoading();
        dialog.dismiss();
    }
}
