/*
 * Dialog button handler that holds a Customer_Det_List_edit5 but does nothing in onClick. Any
 * effect of pressing the button comes from the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerEditDialogListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit5 listEdit;

    public CustomerEditDialogListener(Customer_Det_List_edit5 customer_Det_List_edit5) {
        this.listEdit = customer_Det_List_edit5;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
