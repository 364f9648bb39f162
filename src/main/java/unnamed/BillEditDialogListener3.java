/*
 * Dialog click handler that performs no action; both the dialog and the index of the pressed
 * button are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditDialogListener3 implements DialogInterface.OnClickListener {
	public final Bill_edit billEdit;

	public BillEditDialogListener3(Bill_edit billEdit) {
		this.billEdit = billEdit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
