/*
 * Dialog button listener bound to the third customer list edit screen; its onClick body is empty,
 * so pressing a button triggers no action here.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class CustomerList3ClickListener implements DialogInterface.OnClickListener {

    public final Customer_Det_List_edit3 listEdit;

    public CustomerList3ClickListener(Customer_Det_List_edit3 listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
