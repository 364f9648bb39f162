/*
 * Button handler that asks the report activity to show its managed dialog registered under id 4.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

public class DailyDocReportClickListener implements View.OnClickListener {
    public final Daily_Doc_Report reportActivity;

    public DailyDocReportClickListener(Daily_Doc_Report reportActivity) {
        this.reportActivity = reportActivity;
    }

    @Override
    public void onClick(View v) {
        reportActivity.showDialog(4);
    }
}
