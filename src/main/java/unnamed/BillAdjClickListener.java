/*
 * Dialog button listener tied to a Bill_adj activity; its click handler does nothing, so the
 * button has no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjClickListener implements DialogInterface.OnClickListener {
    public final Bill_adj activity;

    public BillAdjClickListener(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
