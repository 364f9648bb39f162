/*
 * Dialog click handler that performs no action; both the dialog and the index of the pressed
 * button are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_move;

public class BillMoveDialogListener3 implements DialogInterface.OnClickListener {
	public final Bill_move billMove;

	public BillMoveDialogListener3(Bill_move billMove) {
		this.billMove = billMove;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
