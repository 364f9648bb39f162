/*
 * Binds Money_Balance_Report to StatusConfirmListener with its dbHelper, the name view, the status
 * icon and a callback that calls startLoad.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Money_Balance_Report;

/**
 * Enables or disables the confirmed category: an "off" star becomes a favourite (fav=1), any
 * other becomes 0. Then the money balances reload.
 */
public class StatusUpdateConfirmListener extends StatusConfirmListener {

    public StatusUpdateConfirmListener(final Money_Balance_Report report, TextView nameView, ImageView statusIcon) {
        super(report, report.dbHelper, new Runnable() {
            public void run() { report.startLoad(); }
        }, nameView, statusIcon);
    }
}
