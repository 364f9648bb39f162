/*
 * Dialog click listener bound to a Bill_edit screen; its onClick body is empty and the stored
 * owner is never read.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditDialogListener2 implements DialogInterface.OnClickListener {
	public final Bill_edit owner;

	public BillEditDialogListener2(Bill_edit owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
