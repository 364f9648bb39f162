/*
 * Answers Yes to the unknown-item question by opening Bill_adj's new-item dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjClickListener4 implements DialogInterface.OnClickListener {
    public final Bill_adj activity;
    public final Handler handler;

    public BillAdjClickListener4(Bill_adj activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /** Yes to adding an unknown item: the new-item dialog answers the nested wait (AddItemClickListener4). */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The handler received in the constructor is passed on unchanged, so the dialog can answer
        // the code that is waiting.
        activity.showNewItemDialog(handler);
    }
}
