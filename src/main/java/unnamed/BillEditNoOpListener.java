/*
 * Dialog button handler with an empty body; only the dialog's standard button behaviour, such as
 * AlertDialog dismissal, applies.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditNoOpListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;

    public BillEditNoOpListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
