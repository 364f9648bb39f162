package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/** Orders CustomerRecord rows by date (first column) (callers wrap it in Collections.reverseOrder). */
public class RowNameComparator implements Comparator<CustomerRecord> {
    public final Revenue_item_Report_Det activity;

    public RowNameComparator(Revenue_item_Report_Det activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        return String.valueOf(a.a()).compareTo(String.valueOf(b.a()));
    }
}
