/*
 * When the user confirms the dialog, this listener saves the named entry through the activity's
 * helper and marks the activity as confirmed. It then sends an empty message to the given handler,
 * so code waiting on the answer can continue.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_adj;

/**
 * Handles the confirmation of the dialog for an entry of {@code Bill_adj}
 */
public class BillAdjConfirmListener implements DialogInterface.OnClickListener {
    // the owner activity object
    public final Bill_adj billAdj;
    // the entry name
    public final String name;
    // the event handler
    public final Handler hnd;

    /**
     * Creates a new BillAdjConfirmListener object with the specified {@code Bill_adj} object,
     * the name of the entry and the event handler.
     */
    public BillAdjConfirmListener(Bill_adj bill_adj, String name, Handler handler) {
        billAdj = bill_adj;
        this.name = name;
        hnd = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // store the branch the user agreed to add
        billAdj.helper.saveEntity(name, 3);

        // The flag is set before the handler message is sent, so anything the handler runs already
        // sees confirmed as true.
        billAdj.confirmed = true;

        // notify the handler
        hnd.sendMessage(hnd.obtainMessage());
    }
}
