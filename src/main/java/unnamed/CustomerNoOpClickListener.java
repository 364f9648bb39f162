/*
 * DialogInterface click listener whose onClick does nothing for any dialog or button; it only
 * keeps the Customer_Det_List_edit4 it was given.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerNoOpClickListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public CustomerNoOpClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
