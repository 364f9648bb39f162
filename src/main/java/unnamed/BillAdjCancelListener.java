/*
 * Dialog button listener for the bill adjustment screen with an empty click handler, so the button
 * only closes the dialog by the platform default.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjCancelListener implements android.content.DialogInterface.OnClickListener {
    public final Bill_adj billAdj;

    public BillAdjCancelListener(Bill_adj billAdj) {
        this.billAdj = billAdj;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
