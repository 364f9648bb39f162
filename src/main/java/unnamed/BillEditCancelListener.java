/*
 * Dialog button listener for the bill edit screen with an empty click handler, so the button only
 * closes the dialog by the platform default.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditCancelListener implements android.content.DialogInterface.OnClickListener {
    public final Bill_edit billEdit;

    public BillEditCancelListener(Bill_edit billEdit) {
        this.billEdit = billEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
