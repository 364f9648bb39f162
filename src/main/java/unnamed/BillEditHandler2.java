/*
 * Message handler bound to a Bill_edit activity; every message delivered to handleMessage throws
 * an unchecked RuntimeException.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditHandler2 extends android.os.Handler
{
    public final Bill_edit billEdit;

    public BillEditHandler2(Bill_edit billEdit) {
        this.billEdit = billEdit;
    }

    public void handleMessage(Message msg)
    {
        throw new RuntimeException();
    }
}
