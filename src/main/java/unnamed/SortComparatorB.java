/*
 * Orders customer records by name, ignoring case, with the order reversed by swapping lhs and rhs.
 */
package unnamed;

import java.util.Comparator;

// Names Z to A (reversed by the caller: A to Z).
public class SortComparatorB implements Comparator<CustomerRecord> {
    public final CustomerLedgerFragment fragment;

    public SortComparatorB(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(CustomerRecord lhs, CustomerRecord rhs) {
        // String.valueOf turns a null name into "null", so it sorts as that word instead of
        // throwing.
        return String.valueOf(rhs.getName()).compareToIgnoreCase(String.valueOf(lhs.getName()));
    }
}
