package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * Button listener with an empty body; the held report is never read.
 */
public class ReportNoOpClickListener implements DialogInterface.OnClickListener {
    public final Daily_Trans_Report2 report;

    public ReportNoOpClickListener(Daily_Trans_Report2 report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
