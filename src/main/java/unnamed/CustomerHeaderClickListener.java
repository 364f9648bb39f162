/*
 * Forwards a click on Revenue_customer_Report's customer header to sort_name_click, passing along
 * the clicked view.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** The customer column header sorts the rows by name. */
public class CustomerHeaderClickListener implements View.OnClickListener {
    public final Revenue_customer_Report activity;

    public CustomerHeaderClickListener(Revenue_customer_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sort_name_click(v);
    }
}
