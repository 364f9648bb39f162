/*
 * Comparator for customer records by name, descending.
 */
package unnamed;

import java.util.Comparator;

// Names in reverse alphabetical order.
public class ReverseDescendingComparator implements Comparator<CustomerRecord> {
    public final ReportFragment2 fragment;

    public ReverseDescendingComparator(ReportFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(CustomerRecord lhs, CustomerRecord rhs) {
        // The operands are swapped for descending order: lhs "Bob" against rhs "Ali" gives a
        // negative result, putting Bob first; the text comparison is case-sensitive.
        return String.valueOf(rhs.getName()).compareTo(String.valueOf(lhs.getName()));
    }
}
