/*
 * Dialog click handler for Customer_Det_List_edit2 that performs no action; the dialog and the
 * pressed button's index are both ignored.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class CustomerDetListEdit2DialogListener implements DialogInterface.OnClickListener {
	public final Customer_Det_List_edit2 listEdit;

	public CustomerDetListEdit2DialogListener(Customer_Det_List_edit2 listEdit) {
		this.listEdit = listEdit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
