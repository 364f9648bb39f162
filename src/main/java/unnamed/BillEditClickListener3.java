/*
 * Dialog button handler that clears the edit screen's dirty flag, checks its checkbox, resets the
 * fields, updates the current bill with "0", sets pending action 1 and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditClickListener3 implements DialogInterface.OnClickListener {

    public final Bill_edit billEdit;

    public BillEditClickListener3(Bill_edit billEdit) {
        this.billEdit = billEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        billEdit.dirty = false;
        Bill_edit.getCheckBox(billEdit).setChecked(true);
        Bill_edit.resetFields(billEdit);
        billEdit.updateBill(Bill_edit.getBillId(billEdit), "0");
        billEdit.pendingAction = 1;
        dialog.dismiss();

    }
}
