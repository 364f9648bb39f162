/*
 * Compares item balance rows by the number in each row's k() text, smallest first.
 */
package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

/** Orders item balance rows by their balance amount (callers wrap it in Collections.reverseOrder). */
public class ValueComparator2 implements Comparator<CustomerRecord> {
    public final Frag_Report3_item_balance activity;

    public ValueComparator2(Frag_Report3_item_balance activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        return Double.compare(amount(a.k()), amount(b.k()));
    }

    // balances are shown with thousands separators
    private static double amount(String s) {
        try {
            // Commas are removed before parsing, e.g. "1,250.50" compares as 1250.5.
            return Double.parseDouble(s.replace(",", ""));
        } catch (Exception e) {
            // Unparseable text, or a null string, counts as 0.
            return 0;
        }
    }
}
