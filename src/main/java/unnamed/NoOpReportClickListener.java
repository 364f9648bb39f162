/*
 * Dialog click listener whose onClick does nothing for any button; it only keeps the
 * Report4_purchases passed to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Report4_purchases;

public class NoOpReportClickListener implements DialogInterface.OnClickListener {
    public final Report4_purchases report;

    public NoOpReportClickListener(Report4_purchases report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
