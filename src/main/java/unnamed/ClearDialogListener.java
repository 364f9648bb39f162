/*
 * Dialog click listener that clears the activity's confirmation flag through setConfirmedA and
 * then notifies the supplied Handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class ClearDialogListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit5 activity;
    public final Handler handler;

    public ClearDialogListener(Customer_Det_List_edit5 activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Cleared first, so the empty message, handled later on the handler's looper, finds the
        // flag already false.
        Customer_Det_List_edit5.setConfirmedA(activity, false);
        handler.sendMessage(handler.obtainMessage());
    }
}
