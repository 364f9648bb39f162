/*
 * Dialog button handler that keeps a Bill_edit reference, but its onClick runs no code of its own
 * when the button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditCancelListener2 implements android.content.DialogInterface.OnClickListener {
    public final Bill_edit billEdit;

    public BillEditCancelListener2(final Bill_edit billEdit) {
        this.billEdit = billEdit;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
