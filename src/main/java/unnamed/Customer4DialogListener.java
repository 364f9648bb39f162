/*
 * Dialog button listener holding a Customer_Det_List_edit4 reference; onClick ignores the dialog
 * and button id and does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class Customer4DialogListener
    implements DialogInterface.OnClickListener
{
	public final Customer_Det_List_edit4 listEdit;
	
public Customer4DialogListener(Customer_Det_List_edit4 listEdit)
	{
		this.listEdit = listEdit;
	}


	public void onClick(DialogInterface dialog, int id)
	{
		

	}
}
