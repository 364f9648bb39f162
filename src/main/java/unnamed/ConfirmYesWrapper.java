/*
 * Yes button for Customer_Det_List_edit4. It records true through setConfirmedYes, then sends one
 * message to handler so the waiting code resumes with the answer set.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class ConfirmYesWrapper implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final Handler handler;

    public ConfirmYesWrapper(Customer_Det_List_edit4 activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Customer_Det_List_edit4.setConfirmedYes(activity, true);
        handler.sendMessage(handler.obtainMessage());
    }
}
