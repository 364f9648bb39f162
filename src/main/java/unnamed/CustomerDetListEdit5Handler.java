/*
 * Handler bound to a Customer_Det_List_edit5 activity; every message it receives raises a
 * RuntimeException on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerDetListEdit5Handler extends Handler {

    public final Customer_Det_List_edit5 activity;

    public CustomerDetListEdit5Handler(Customer_Det_List_edit5 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
