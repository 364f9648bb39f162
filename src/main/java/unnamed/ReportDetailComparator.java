/*
 * Orders CustomerRecord objects by getValue in descending order, with the values compared as
 * strings. The order is therefore lexicographic, so "9" comes before both "100" and "10".
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

import java.util.Comparator;

public class ReportDetailComparator implements Comparator<CustomerRecord> {
    public final Revenue_item_Report_Det activity;

    public ReportDetailComparator(Revenue_item_Report_Det activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CustomerRecord o1, CustomerRecord o2) {
        // o2 is compared to o1 to reverse the natural order; String.valueOf turns a null value
        // into the string "null".
        return String.valueOf(o2.getValue()).compareTo(String.valueOf(o1.getValue())) ;

    }
}
