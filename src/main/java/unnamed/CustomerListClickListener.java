/*
 * Dialog button listener bound to a customer list edit screen; its onClick body is empty, so
 * pressing a button triggers no action here.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class CustomerListClickListener implements DialogInterface.OnClickListener {

    public final Customer_Det_List_edit listEdit;

    public CustomerListClickListener(Customer_Det_List_edit listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
