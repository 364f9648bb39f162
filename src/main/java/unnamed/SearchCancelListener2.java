/*
 * Adds no behaviour to HelpCloseListener; it only accepts the customer revenue report as its
 * activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** "No"/"Cancel" of the search dialog: closes the dialog and changes nothing. */
public class SearchCancelListener2 extends HelpCloseListener {

    public SearchCancelListener2(Revenue_customer_Report activity) {
        super(activity);
    }
}
