/*
 * Hooks Daily_Doc_Report into StatusConfirmListener. The report's dbHelper is handed over as the
 * database, and the callback passed along only calls reloadAsync on the same report.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Enables or disables the confirmed category: an "off" star becomes a favourite (fav=1), any
 * other becomes 0. Then the documents reload.
 */
public class StatusConfirmListener3 extends StatusConfirmListener {

    public StatusConfirmListener3(final Daily_Doc_Report report, TextView nameView, ImageView statusIcon) {
        // The Runnable captures the report parameter, so Java requires it to be final.
        super(report, report.dbHelper, new Runnable() {
            public void run() { report.reloadAsync(); }
        }, nameView, statusIcon);
    }
}
