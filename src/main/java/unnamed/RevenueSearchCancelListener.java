/*
 * Adds no behaviour to HelpCloseListener; it only accepts the item revenue detail screen as its
 * activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** "No"/"Cancel" of the search dialog: closes the dialog and changes nothing. */
public class RevenueSearchCancelListener extends HelpCloseListener {

    public RevenueSearchCancelListener(Revenue_item_Report_Det activity) {
        super(activity);
    }
}
