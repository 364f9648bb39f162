/*
 * Only forwards the Revenue_item_Report_Det activity to FromDateClickListener, which supplies all
 * of the click behaviour.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** Opens the from date picker (the activity's managed dialog 0). */
public class RevenueFromDateClickListener extends FromDateClickListener {

    public RevenueFromDateClickListener(Revenue_item_Report_Det activity) {
        super(activity);
    }
}
