/*
 * Dialog click handler for Frag_Report5_amount_qty_exp that performs no action; the dialog and the
 * pressed button's index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

public class FragReport5AmountQtyExpDialogListener implements DialogInterface.OnClickListener {
	public final Frag_Report5_amount_qty_exp frag;

	public FragReport5AmountQtyExpDialogListener(Frag_Report5_amount_qty_exp frag) {
		this.frag = frag;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
