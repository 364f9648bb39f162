/*
 * Clicking asks the Daily_Trans_Report2 activity to show its managed dialog with id 0 through
 * showDialog.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

public class DailyTransDialogListener implements View.OnClickListener {
    public final Daily_Trans_Report2 report;

    public DailyTransDialogListener(Daily_Trans_Report2 report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.showDialog(0);
    }
}
