/*
 * Deletes one temporary row, by the number shown in noText, from whichever editor built the
 * listener; each constructor sets one owner and leaves the other null. After the delete, the
 * owner's list is refreshed, the bill is saved, and the list is refreshed again.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_move;

public class DeleteItemYesListener implements DialogInterface.OnClickListener {
    public final Bill_move activity;
    public final Bill_adj billAdj;
    public final TextView noText;

    public DeleteItemYesListener(Bill_move activity, TextView noText) {
        this.activity = activity;
        this.billAdj = null;
        this.noText = noText;
    }

    public DeleteItemYesListener(Bill_adj billAdj, TextView noText) {
        this.activity = null;
        this.billAdj = billAdj;
        this.noText = noText;
    }

    /** Deletes the transfer row, then reloads and auto-saves as Bill_move.deleteSelectedItems does. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // billAdj is checked first and returns early; otherwise activity is the owner and must be
        // non-null.
        if (billAdj != null) {
            billAdj.helper.execSql("delete from items_temp where no_=?", noText.getText().toString());
            billAdj.deleteFlag = 1;
            billAdj.refreshItemList();
            // The list is refreshed both before and after submitting, so it ends up showing the
            // rows as they stand after the save.
            billAdj.submitBill();
            billAdj.refreshItemList();
            return;
        }
        activity.dataManager.execSql("delete from items_temp where no_=?", noText.getText().toString());
        activity.reloadFlag = 1;
        activity.refreshItems();
        activity.reloadAndSave();
        activity.refreshItems();
    }
}
