/*
 * Runnable for Bill_edit that replaces activity.stockList with a fresh branch stock query, keyed
 * by the bill id and a row number held from construction.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_edit;

/** Stock refresh that Bill_edit.updateStock posts. */
public class QtyUpdateRunnable implements Runnable {
    public final Bill_edit activity;
    public final String no;
    public final int bill;

    public QtyUpdateRunnable(Bill_edit activity, String no, int bill) {
        this.activity = activity;
        this.no = no;
        this.bill = bill;
    }

    /** Reloads stockList: each item's stock per branch, without this bill's row no. */
    @Override
    public void run() {
        // Arguments are the bill id as text, the row no, then the name read from the activity's
        // branch field.
        activity.stockList = activity.helper.getBranchStock(String.valueOf(bill), no,
                Bill_edit.getBranchText(activity).getText().toString());
    }
}
