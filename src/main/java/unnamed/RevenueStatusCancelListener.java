/*
 * Adds no behaviour to HelpCloseListener; it only accepts the item revenue detail screen as its
 * activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class RevenueStatusCancelListener extends HelpCloseListener {

    public RevenueStatusCancelListener(Revenue_item_Report_Det activity) {
        super(activity);
    }
}
