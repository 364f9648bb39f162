/*
 * Handler tied to the customer detail list screen. Its handleMessage throws a RuntimeException for
 * every message it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class ListEditHandler extends Handler {

    public final Customer_Det_List_edit listEdit;

    public ListEditHandler(Customer_Det_List_edit listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
