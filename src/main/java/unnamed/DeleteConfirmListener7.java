/*
 * Hooks Revaluation_Currency_Report into DeleteConfirmListener11, passing myDbHelper and
 * reloadData; the parent deletes the bills row then its bill_transactions rows, and only logs
 * failures.
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

/**
 * Deletes the bill of the confirmed row with its bill_transaction rows, then reloads the
 * revaluation report.
 */
public class DeleteConfirmListener7 extends DeleteConfirmListener11 {

    public DeleteConfirmListener7(final Revaluation_Currency_Report report, TextView idView, TextView nameView) {
        super(report.myDbHelper, new Runnable() {
            public void run() { report.reloadData(); }
        }, idView, nameView);
    }
}
