package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Revenue_item_Report;

/** Orders CustomerRecord rows by item name (second column) (callers wrap it in Collections.reverseOrder). */
public class NameReverseOrderComparator implements Comparator<CustomerRecord> {
    public final Revenue_item_Report activity;

    public NameReverseOrderComparator(Revenue_item_Report activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        return String.valueOf(a.a()).compareTo(String.valueOf(b.a()));
    }
}
