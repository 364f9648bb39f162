/*
 * Handler bound to a Bill_adj activity; every message it handles makes handleMessage throw a
 * RuntimeException.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjHandler extends Handler {
    public final Bill_adj activity;

    public BillAdjHandler(Bill_adj bill_adj) {
        super();
        activity = bill_adj;
    }

    @Override
    public void handleMessage(Message msg) {

        throw new RuntimeException();
    }
}
