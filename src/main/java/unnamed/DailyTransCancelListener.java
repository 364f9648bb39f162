/*
 * Dialog button listener tied to a Daily_Trans_Report; its click handler does nothing, so the
 * button has no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Trans_Report;

public class DailyTransCancelListener implements DialogInterface.OnClickListener {
    public final Daily_Trans_Report report;

    public DailyTransCancelListener(Daily_Trans_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
