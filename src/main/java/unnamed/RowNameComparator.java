/*
 * Adds nothing to NameReverseOrderComparator; it only accepts the item revenue detail screen as
 * its activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** Orders CustomerRecord rows by date (first column) (callers wrap it in Collections.reverseOrder). */
public class RowNameComparator extends NameReverseOrderComparator {

    public RowNameComparator(Revenue_item_Report_Det activity) {
        super(activity);
    }
}
