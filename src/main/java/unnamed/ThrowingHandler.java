/*
 * Handler that throws a RuntimeException with no message for every message it receives, on the
 * thread of the looper it is bound to.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class ThrowingHandler extends Handler {

    public final Customer_Det_List_edit5 activity;

    public ThrowingHandler(Customer_Det_List_edit5 activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
