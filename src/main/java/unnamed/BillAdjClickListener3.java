package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjClickListener3 implements DialogInterface.OnClickListener {

    public final Bill_adj billAdj;
    public final Handler handler;

    public BillAdjClickListener3(Bill_adj billAdj, Handler handler) {
        this.billAdj = billAdj;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The No answer is stored before the message is sent, so the waiting caller sees it; the
        // message is empty, with what 0.
        this.billAdj.confirmed = false;
        handler.sendMessage(handler.obtainMessage());
    }
}
