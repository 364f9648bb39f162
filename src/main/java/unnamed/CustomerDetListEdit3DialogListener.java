/*
 * Dialog click handler for Customer_Det_List_edit3 that performs no action; the dialog and the
 * pressed button's index are both ignored.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class CustomerDetListEdit3DialogListener implements DialogInterface.OnClickListener {
	public final Customer_Det_List_edit3 listEdit;

	public CustomerDetListEdit3DialogListener(Customer_Det_List_edit3 listEdit) {
		this.listEdit = listEdit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
