/*
 * Keeps a Bill_edit activity reference, but every message dispatched to this handler makes
 * handleMessage throw a RuntimeException on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditAltHandler extends Handler {

    public final Bill_edit activity;

    public BillEditAltHandler(Bill_edit activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
