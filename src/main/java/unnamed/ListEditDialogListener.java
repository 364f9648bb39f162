/*
 * Dialog click listener bound to Customer_Det_List_edit; its onClick body is empty and the stored
 * owner is not read.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class ListEditDialogListener implements DialogInterface.OnClickListener {
	public final Customer_Det_List_edit owner;
	public ListEditDialogListener(Customer_Det_List_edit owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
