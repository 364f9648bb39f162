/*
 * Stores the item name, missing quantity and handler when the prompt is built, so the Yes button
 * can open the quick purchase dialog with them later.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_edit;

/** Yes to buying the missing quantity: opens the quick purchase dialog. */
public class PurchaseConfirmYesListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;
    public final String name;
    public final String qty;
    public final Handler handler;

    public PurchaseConfirmYesListener(Bill_edit activity, String name, String qty, Handler handler) {
        this.activity = activity;
        this.name = name;
        this.qty = qty;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dialog and which are ignored. The same three stored values always go to
        // showPurchaseDialog.
        activity.showPurchaseDialog(name, qty, handler);
    }
}
