/*
 * Comparator that sorts report rows by the text of their sort keys in descending order.
 */
package unnamed;

import java.util.Comparator;

public class ReverseComparator implements Comparator<ReportRow3> {
    public final CustomerLedgerFragment2 owner;

    public ReverseComparator(CustomerLedgerFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public int compare(ReportRow3 first, ReportRow3 second) {
        // Compares second against first as strings, so "9" comes before "10", and a null key
        // compares as "null".
        return String.valueOf(second.getSortKey()).compareTo(
                String.valueOf(first.getSortKey()));
    }
}
