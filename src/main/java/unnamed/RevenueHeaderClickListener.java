/*
 * Forwards a click on the revenue column header to the customer revenue report's
 * sort_amount_click, passing the clicked view along.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** The revenue column header sorts the rows by amount. */
public class RevenueHeaderClickListener implements View.OnClickListener {
    /**
     * The report whose sorting the click triggers; set once at construction.
     */
    public final Revenue_customer_Report activity;

    public RevenueHeaderClickListener(Revenue_customer_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sort_amount_click(v);
    }
}
