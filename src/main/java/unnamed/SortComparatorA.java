/*
 * Orders customer records by id with the larger id first; the arguments are swapped so that rhs is
 * compared to lhs.
 */
package unnamed;

import java.util.Comparator;

// Highest id first (reversed by the caller: the original order, oldest first).
public class SortComparatorA implements Comparator<CustomerRecord> {
    public final CustomerLedgerFragment fragment;

    public SortComparatorA(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(CustomerRecord lhs, CustomerRecord rhs) {
        // Long.compareTo avoids the overflow that subtracting two ids could cause.
        return Long.valueOf(rhs.getId()).compareTo(Long.valueOf(lhs.getId()));
    }
}
