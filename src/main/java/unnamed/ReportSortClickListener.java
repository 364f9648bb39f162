/*
 * Click listener that passes the clicked view to Revenue_item_Report.sort_name_click.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Revenue_item_Report;

public class ReportSortClickListener implements View.OnClickListener {

    public final Revenue_item_Report report;


    public ReportSortClickListener(Revenue_item_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        //sort_name_click
        try {
            // Any exception thrown by the sort is caught and dropped here, so it never propagates
            // out of onClick.
            report.sort_name_click(view);
        } catch (Exception e) {
        }
    }
}
