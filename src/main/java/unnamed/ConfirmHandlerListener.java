/*
 * Dialog button listener that clears the activity's confirmed flag through its static setter, then
 * posts an empty message to the supplied handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class ConfirmHandlerListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final Handler handler;

    public ConfirmHandlerListener(Customer_Det_List_edit4 activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Customer_Det_List_edit4.setConfirmedYes(activity, false);
        // The flag is cleared before the message is queued, so whatever the handler runs sees it
        // already false.
        handler.sendMessage(handler.obtainMessage());
    }
}
