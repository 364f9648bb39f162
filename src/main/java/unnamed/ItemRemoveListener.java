/*
 * DeleteConfirmListener11 wired to the trial balance report: it passes the report's dao, the id
 * and name views, and a callback that reloads the report's data.
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

/**
 * Deletes the bill of the confirmed row with its bill_transaction rows, then reloads the trial
 * balance.
 */
public class ItemRemoveListener extends DeleteConfirmListener11 {

    public ItemRemoveListener(final Trail_Balance_Report report, TextView idView, TextView nameView) {
        // The anonymous Runnable uses report, so the parameter has to be final.
        super(report.dao, new Runnable() {
            public void run() { report.loadDataAsync(); }
        }, idView, nameView);
    }
}
