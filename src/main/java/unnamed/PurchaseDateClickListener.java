/*
 * Uses ToDateClickListener's handling unchanged for Bill_edit.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_edit;

/** Opens the date picker of the quick purchase dialog. */
public class PurchaseDateClickListener extends ToDateClickListener {

    public PurchaseDateClickListener(Bill_edit activity) {
        super(activity);
    }
}
