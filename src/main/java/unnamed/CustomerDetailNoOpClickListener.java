/*
 * Dialog button listener whose onClick does nothing, so for an AlertDialog button the dialog's own
 * dismissal is the only effect of the press.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class CustomerDetailNoOpClickListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit4 activity;

    public CustomerDetailNoOpClickListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
