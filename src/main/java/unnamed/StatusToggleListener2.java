/*
 * Binds Balance_Sheet_Report to StatusConfirmListener. It passes the report's dataHelper as the
 * store, the name view, the status icon and a callback whose only work is loadData.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Enables or disables the confirmed category: an "off" star becomes a favourite (fav=1), any
 * other becomes 0. Then the balance sheet reloads.
 */
public class StatusToggleListener2 extends StatusConfirmListener {

    public StatusToggleListener2(final Balance_Sheet_Report report, TextView nameView, ImageView statusIcon) {
        super(report, report.dataHelper, new Runnable() {
            public void run() { report.loadData(); }
        }, nameView, statusIcon);
    }
}
