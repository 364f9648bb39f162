/*
 * Dialog click handler for Customer_Det_List_edit5 that performs no action; the dialog and the
 * pressed button's index are both ignored.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerDetListEdit5DialogListener implements DialogInterface.OnClickListener {
	public final Customer_Det_List_edit5 listEdit;

	public CustomerDetListEdit5DialogListener(Customer_Det_List_edit5 listEdit) {
		this.listEdit = listEdit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
