/*
 * Forwards the header click, with its view, to Daily_Trans_Report2.onReloadClick.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Daily_Trans_Report2;

/**
 * Number header of the journal report: sorts by that column.
 */
public class HeaderNoClickListener implements View.OnClickListener {
    public final Daily_Trans_Report2 report;

    public HeaderNoClickListener(Daily_Trans_Report2 report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.onReloadClick(v);
    }
}
