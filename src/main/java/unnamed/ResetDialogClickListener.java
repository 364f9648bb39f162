/*
 * Dialog button handler that sets Customer_Det_List_edit5's confirmation flag to false and then
 * sends an empty message to the given handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class ResetDialogClickListener implements DialogInterface.OnClickListener {

    public final Customer_Det_List_edit5 activity;
    public final Handler handler;

    public ResetDialogClickListener(Customer_Det_List_edit5 activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Customer_Det_List_edit5.setConfirmedB(activity, false);
        // The flag is cleared before the send, so the handler already sees false when it runs.
        handler.sendMessage(handler.obtainMessage());
    }
}
