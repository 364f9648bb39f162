/*
 * Dialog button listener with an empty handler; pressing its button runs no code of its own, and
 * the stored Revenue_customer_Report activity is never read.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

public class RevenueCustomerReportClickListener implements DialogInterface.OnClickListener {
    public final Revenue_customer_Report activity;

    public RevenueCustomerReportClickListener(Revenue_customer_Report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
