/*
 * Handles a "yes" answer to a save question for three screens, one per constructor: the inventory
 * count saves and may print, the adjustment saves, and the bill editor reports true to the waiting
 * question.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Bill_inv;

/** Yes to the save question of askSaveConfirm. */
public class SaveConfirmYesListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;
    public final Handler handler;

    public final Bill_adj billAdj;

    // Bill_inv: yes to "save changes?" saves the count, then prints it when that was asked
    public Bill_inv billInv;

    public SaveConfirmYesListener(Bill_inv billInv) {
        this.activity = null;
        this.billAdj = null;
        this.handler = null;
        this.billInv = billInv;
    }

    public SaveConfirmYesListener(Bill_edit activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.billAdj = null;
    }

    /** Bill_adj: Yes to saving before leaving or printing stores the adjustment (status 2). */
    public SaveConfirmYesListener(Bill_adj billAdj) {
        this.activity = null;
        this.handler = null;
        this.billAdj = billAdj;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The modes are tested in the order inventory, adjustment, then bill editor; the bill
        // editor constructor leaves billInv at its default null.
        if (billInv != null) {
            billInv.save_click_bill(1, Bill_inv.getTrType(billInv));
            // The bill id is read after saving, so printing happens only when a print mode was
            // chosen and the save left a nonzero id.
            if (billInv.print_mode != 0 && Bill_inv.getBillId(billInv) != 0) billInv.bill_print_pdf(billInv.print_mode);
            return;
        }
        if (billAdj != null) {
            billAdj.saveBill(2, billAdj.trType);
            return;
        }
        // Stored before the message is sent, so the question reads true when its wait ends.
        Bill_edit.setSaveConfirmResult(activity, true);
        // The handler throws, which ends the nested Looper.loop() the question waits in.
        handler.sendMessage(handler.obtainMessage());
    }
}
