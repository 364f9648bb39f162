/*
 * Dialog click handler for Customer_Det_List_edit that performs no action; the dialog and the
 * pressed button's index are both ignored.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class CustomerDetListEditDialogListener implements DialogInterface.OnClickListener {
	public final Customer_Det_List_edit listEdit;

	public CustomerDetListEditDialogListener(Customer_Det_List_edit listEdit) {
		this.listEdit = listEdit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
