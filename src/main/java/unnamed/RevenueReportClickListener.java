/*
 * Click listener for a Revenue_item_Report view; every click calls showDialog with id 4 on the
 * activity.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Revenue_item_Report;

public class RevenueReportClickListener implements View.OnClickListener {

    public final Revenue_item_Report activity;

    public RevenueReportClickListener(final Revenue_item_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        {
           activity.showDialog(4);
        }
    }
}
