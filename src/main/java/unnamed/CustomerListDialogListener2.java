/*
 * Dialog button listener that keeps the Customer_Det_List_edit activity it was given; clicks leave
 * both dialog and activity unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class CustomerListDialogListener2 implements DialogInterface.OnClickListener
{
    public final Customer_Det_List_edit listEdit;

    public CustomerListDialogListener2(Customer_Det_List_edit listEdit)
    {
        this.listEdit = listEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
