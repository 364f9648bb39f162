/*
 * Submit handler for the Bill_inv item dialog that saves the item and then returns it, closes the
 * dialog and reloads item names, or keeps the dialog open.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_inv;

public class BillInvSubmitListener implements View.OnClickListener {
	public final Bill_inv billInv;
	public final AlertDialog dialog;

	public BillInvSubmitListener(Bill_inv billInv, AlertDialog dialog) {
		this.billInv = billInv;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			android.widget.Button b = (android.widget.Button) v;
			// For the add_transaction button, a failed save with a filled-in name keeps the dialog
			// open, while an empty name closes it and reloads the names.
			if (b.getText() != null && b.getText().toString().equals(billInv.getString(R.string.add_transaction))) {
				if (billInv.save_item()) {
					billInv.return_item();
				} else if (billInv.tv_it_name.getText() == null || billInv.tv_it_name.getText().toString().length() == 0) {
					dialog.dismiss();
					billInv.loadItemNames();
				}
			} else if (billInv.save_item()) {
				dialog.dismiss();
				billInv.loadItemNames();
			}
		} catch (Exception e) {
 // Any failure ends here and shows a toast, including the cast of v to Button.
 Toast.makeText(billInv.getBaseContext(), "SQL Error.", 1).show();
		}
	}
}
