/*
 * Adds nothing to ToDateClickListener; it only accepts the item revenue detail screen as its
 * activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** Opens the to date picker (the activity's managed dialog 4). */
public class RevenueToDateClickListener extends ToDateClickListener {

    public RevenueToDateClickListener(Revenue_item_Report_Det activity) {
        super(activity);
    }
}
