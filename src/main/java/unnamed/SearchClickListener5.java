/*
 * Switches the item balance report to a chosen balance date and reloads it.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

/** "Search" of the balance date dialog (used until the button gets SearchDialogClickListener2): balances up to the chosen date. */
public class SearchClickListener5 implements DialogInterface.OnClickListener {
    public final Frag_Report3_item_balance activity;

    public SearchClickListener5(Frag_Report3_item_balance activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The date mode and the end date from balanceDateText2 are set before startLoading is
        // called; no start date is read here.
        activity.dateMode = 1;
        activity.toDate = activity.balanceDateText2.getText().toString();
        activity.startLoading();
    }
}
