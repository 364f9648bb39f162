/*
 * Handler holding a Customer_Det_List_edit4 activity; handleMessage throws a RuntimeException for
 * every message delivered to it, whatever its content.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class DetailHandler extends Handler {
    public final Customer_Det_List_edit4 activity;

    public DetailHandler(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
