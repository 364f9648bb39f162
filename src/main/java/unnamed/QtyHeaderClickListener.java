/*
 * Header click listener for the revenue item detail report.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** The quantity column header switches the sort order of the rows. */
public class QtyHeaderClickListener implements View.OnClickListener {
    public final Revenue_item_Report_Det activity;

    public QtyHeaderClickListener(Revenue_item_Report_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the tapped view unchanged. The sorting logic lives in sort_name_click on the
        // activity.
        activity.sort_name_click(v);
    }
}
