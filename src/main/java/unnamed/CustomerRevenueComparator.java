/*
 * Orders CustomerRecord values by the string form of their sort keys, so numeric keys compare
 * character by character; for example, "10" sorts before "9".
 */
package unnamed;

import info.zalmenia.inventory.activity.Revenue_customer_Report;

import java.util.Comparator;

public class CustomerRevenueComparator implements Comparator<CustomerRecord> {
    public final Revenue_customer_Report activity;

    public CustomerRevenueComparator(Revenue_customer_Report activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CustomerRecord lhs, CustomerRecord rhs) {
        return String.valueOf(lhs.getSortKey()).compareTo(String.valueOf(rhs.getSortKey()));
    }
}
