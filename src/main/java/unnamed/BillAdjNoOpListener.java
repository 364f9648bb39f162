package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjNoOpListener implements DialogInterface.OnClickListener {
    public final Bill_adj billActivity;

    public BillAdjNoOpListener(Bill_adj billActivity) {
        this.billActivity = billActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
