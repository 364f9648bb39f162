/*
 * Sorts CustomerRecord entries by sort key, largest first, comparing the keys' string forms rather
 * than their numeric values.
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report;

import java.util.Comparator;

public class ReportItemComparator implements Comparator<CustomerRecord> {
    public final Revenue_item_Report activity;

    public ReportItemComparator(Revenue_item_Report activity) {
        this.activity = activity;
    }
    @Override
    public int compare(CustomerRecord item1, CustomerRecord item2) {
        // The comparison is lexical, so keys 100 and 20 come out in this descending sort as 20
        // before 100.
        return String.valueOf(item2.getSortKey()).compareTo(String.valueOf(item1.getSortKey()));
    }
}
