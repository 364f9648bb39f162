/*
 * Adapts DeleteConfirmListener11 to Balance_Sheet_Report, passing dataHelper and reloading through
 * loadData; the delete order and log-only error handling come from the parent.
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Deletes the bill of the confirmed row with its bill_transaction rows, then reloads the
 * balance sheet.
 */
public class DeleteItemListener2 extends DeleteConfirmListener11 {

    public DeleteItemListener2(final Balance_Sheet_Report report, TextView idView, TextView nameView) {
        super(report.dataHelper, new Runnable() {
            public void run() { report.loadData(); }
        }, idView, nameView);
    }
}
