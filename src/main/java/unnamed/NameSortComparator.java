/*
 * Uses the same case-sensitive ordering on a() as its parent; only the constructor narrows the
 * activity to Revenue_customer_Report.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** Orders CustomerRecord rows by customer name (second column) (callers wrap it in Collections.reverseOrder). */
public class NameSortComparator extends NameReverseOrderComparator {

    public NameSortComparator(Revenue_customer_Report activity) {
        super(activity);
    }
}
