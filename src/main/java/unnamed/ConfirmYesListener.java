/*
 * Yes button shared by three callers, and the constructor used decides what onClick does. With a
 * ledger, it records true and wakes the wait. With a Bill_inv, it inserts newName as a branch,
 * confirms and wakes the wait. Otherwise, it hands handler to Bill_edit's add-item dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Bill_inv;

/** Yes to adding an unknown item: opens the new-item dialog. */
public class ConfirmYesListener implements DialogInterface.OnClickListener {
    /**
     * Null unless the Bill_edit constructor was used; only that path reads it.
     */
    public final Bill_edit activity;
    public final Handler handler;

    // Bill_inv: yes to adding the unknown branch of a count
    public Bill_inv billInv;
    /**
     * The name typed in Bill_inv. It is trimmed at insert time, so surrounding spaces never reach
     * the branches table.
     */
    public String newName;

    public ConfirmYesListener(Bill_inv billInv, String newName, Handler handler) {
        this.activity = null;
        this.handler = handler;
        this.billInv = billInv;
        this.newName = newName;
    }

    // CustomerLedgerFragment.showConfirmDialog: yes is recorded, then the nested wait ends
    public CustomerLedgerFragment ledger;

    public ConfirmYesListener(CustomerLedgerFragment ledger, Handler handler) {
        this.activity = null;
        this.handler = handler;
        this.ledger = ledger;
    }

    public ConfirmYesListener(Bill_edit activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each constructor fills only its own target, so at most one of ledger and billInv is set.
        // The Bill_edit path runs when both are null.
        if (ledger != null) {
            CustomerLedgerFragment.setDialogConfirmed(ledger, true);
            handler.sendMessage(handler.obtainMessage());
            return;
        }
        if (billInv != null) {
            // The insert comes before setConfirmed and the message, so the branch already exists
            // when the waiting code resumes.
            billInv.myDb.execSql("insert into branches (name) values (?)", newName.trim());
            Bill_inv.setConfirmed(billInv, true);
            handler.sendMessage(handler.obtainMessage());
            return;
        }
        // The add-item dialog answers the nested wait itself (GroupSaveListener).
        activity.showAddItemGroupDialog(handler);
    }
}
