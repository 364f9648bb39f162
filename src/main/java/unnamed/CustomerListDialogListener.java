/*
 * Dialog button handler that clears the activity's confirmed flag and then posts an empty message
 * to the given handler. Whatever processes that message therefore sees the flag already false.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class CustomerListDialogListener implements DialogInterface.OnClickListener {

    public final Customer_Det_List_edit2 listEdit;

    public final Handler handler;

    public CustomerListDialogListener(Customer_Det_List_edit2 customer_Det_List_edit2, Handler handler2) {
        this.listEdit = customer_Det_List_edit2;
        this.handler = handler2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Customer_Det_List_edit2.setConfirmed(this.listEdit, false);
        // The flag is cleared before the message is sent, so the order of these two calls matters.
        this.handler.sendMessage(this.handler.obtainMessage());
    }
}
