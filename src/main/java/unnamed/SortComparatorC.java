/*
 * Orders customer records by id ascending, comparing lhs to rhs through boxed longs so that large
 * ids cannot overflow the result.
 */
package unnamed;

import java.util.Comparator;

// Lowest id first (reversed by the caller: newest first).
public class SortComparatorC implements Comparator<CustomerRecord> {
    public final CustomerLedgerFragment fragment;

    public SortComparatorC(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(CustomerRecord lhs, CustomerRecord rhs) {
        return Long.valueOf(lhs.getId()).compareTo(Long.valueOf(rhs.getId()));
    }
}
