package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Deletes the bill of the confirmed row with its bill_transaction rows, then reloads the report.
 */
public class DeleteConfirmListener13 extends DeleteConfirmListener11 {

    public DeleteConfirmListener13(final Accounts_Total_Report report, TextView idView, TextView nameView) {
        super(report.dbHelper, new Runnable() {
            public void run() { report.startLoading(); }
        }, idView, nameView);
    }
}
