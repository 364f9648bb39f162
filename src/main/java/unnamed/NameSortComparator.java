package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** Orders CustomerRecord rows by customer name (second column) (callers wrap it in Collections.reverseOrder). */
public class NameSortComparator implements Comparator<CustomerRecord> {
    public final Revenue_customer_Report activity;

    public NameSortComparator(Revenue_customer_Report activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        return String.valueOf(a.a()).compareTo(String.valueOf(b.a()));
    }
}
