/*
 * Dialog listener for Customer_Det_List_edit2 whose onClick does nothing, so clicking leaves only
 * the dialog's built-in behaviour.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class CustomerEdit2DialogListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit2 activity;

    public CustomerEdit2DialogListener(Customer_Det_List_edit2 activity){
        this.activity =activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
