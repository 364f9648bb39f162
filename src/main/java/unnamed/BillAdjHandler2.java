/*
 * Android Handler tied to a Bill_adj activity; handleMessage throws a RuntimeException for any
 * message it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjHandler2 extends Handler
{
    public final Bill_adj billAdj;

    public BillAdjHandler2(Bill_adj billAdj)
    {
        this.billAdj = billAdj;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }

}
