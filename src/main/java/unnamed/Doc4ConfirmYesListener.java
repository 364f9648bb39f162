/*
 * Records a "yes" answer with setConfirmedNo2(true) before sending an empty message to the given
 * handler, so the handler's code reads the new answer when the message arrives.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class Doc4ConfirmYesListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final Handler handler;

    public Doc4ConfirmYesListener(Customer_Det_List_edit4 activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Customer_Det_List_edit4.setConfirmedNo2(activity, true);
        handler.sendMessage(handler.obtainMessage());
    }
}
