/*
 * Dialog button listener tied to a Bill_edit activity; its click handler does nothing, so the
 * button has no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditClickListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;

    public BillEditClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
