/*
 * Binds StatusConfirmListener to Accounts_Total_Report: its dbHelper, the row's name and status
 * views, and a callback that restarts the report's loading.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * Enables or disables the confirmed category: an "off" star becomes a favourite (fav=1), any
 * other becomes 0. Then the report reloads.
 */
public class UpdateStatusListener extends StatusConfirmListener {

    public UpdateStatusListener(final Accounts_Total_Report report, TextView nameView, ImageView statusIcon) {
        // report is final so the anonymous Runnable can capture it.
        super(report, report.dbHelper, new Runnable() {
            public void run() { report.startLoading(); }
        }, nameView, statusIcon);
    }
}
