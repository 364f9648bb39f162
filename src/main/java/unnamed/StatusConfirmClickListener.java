/*
 * Plugs Daily_Doc_Report2 into StatusConfirmListener: the report's helper runs the update, and
 * loadDocuments is the reload step.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

/**
 * Enables or disables the confirmed category: an "off" star becomes a favourite (fav=1), any
 * other becomes 0. Then the documents reload.
 */
public class StatusConfirmClickListener extends StatusConfirmListener {

    public StatusConfirmClickListener(final Daily_Doc_Report2 report, TextView nameView, ImageView statusIcon) {
        super(report, report.helper, new Runnable() {
            // The base class calls this only after the fav update has gone through without an
            // exception.
            public void run() { report.loadDocuments(false, ""); }
        }, nameView, statusIcon);
    }
}
