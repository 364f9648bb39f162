/*
 * Dialog button listener for Customer_Det_List_edit4 with an empty onClick; the button does
 * nothing beyond the dialog's default action.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerEdit4CancelListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public CustomerEdit4CancelListener(Customer_Det_List_edit4 activity){
        this.activity =activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
