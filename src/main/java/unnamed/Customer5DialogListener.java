/*
 * Dialog button listener that keeps a Customer_Det_List_edit5 reference; clicking any button runs
 * an empty onClick, so neither the dialog nor the screen changes.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class Customer5DialogListener
    implements DialogInterface.OnClickListener
{
	public final Customer_Det_List_edit5 listEdit;
	
public Customer5DialogListener(Customer_Det_List_edit5 customer_det_list_edit5)
	{
		this.listEdit = customer_det_list_edit5;
	}


	public void onClick(DialogInterface dialog, int id)
	{
		

	}
}
