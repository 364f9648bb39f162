/*
 * Orders customer records by name ascending, ignoring case; String.valueOf makes a null name
 * compare as the text "null".
 */
package unnamed;

import java.util.Comparator;

// Names A to Z (reversed by the caller: Z to A).
public class SortComparatorD implements Comparator<CustomerRecord> {
    public final CustomerLedgerFragment fragment;

    public SortComparatorD(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(CustomerRecord lhs, CustomerRecord rhs) {
        return String.valueOf(lhs.getName()).compareToIgnoreCase(String.valueOf(rhs.getName()));
    }
}
