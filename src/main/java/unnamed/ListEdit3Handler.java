/*
 * Handler tied to the third customer detail list screen. Its handleMessage throws a
 * RuntimeException for every message it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class ListEdit3Handler extends Handler {

    public final Customer_Det_List_edit3 listEdit3;

    public ListEdit3Handler(Customer_Det_List_edit3 listEdit3) {
        this.listEdit3 = listEdit3;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
