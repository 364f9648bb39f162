/*
 * Runnable for Bill_adj that replaces activity.detailRows, keyed by the transaction id and row
 * number held from construction.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_adj;

/** Stock refresh that Bill_adj.refreshQty posts. */
public class RefreshQtyRunnable implements Runnable {
    public final Bill_adj activity;
    public final int trId;
    public final String rowNo;

    public RefreshQtyRunnable(Bill_adj activity, int trId, String rowNo) {
        this.activity = activity;
        this.trId = trId;
        this.rowNo = rowNo;
    }

    /** Reloads the stock rows (detailRows) without this adjustment. */
    @Override
    public void run() {
        // Arguments are trId as text, rowNo, then the text of trNameField.
        activity.detailRows = activity.helper.getItemQtyRows(String.valueOf(trId), rowNo,
                activity.trNameField.getText().toString());
    }
}
