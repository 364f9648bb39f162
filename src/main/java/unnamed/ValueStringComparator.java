/*
 * Orders ReportRow3 rows by the text of their sort value, compared character by character.
 */
package unnamed;

import java.util.Comparator;

// Rows by their sort value (the date column) as text, oldest first.
public class ValueStringComparator implements Comparator<ReportRow3> {
    public final CustomerLedgerFragment2 fragment;

    public ValueStringComparator(CustomerLedgerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(ReportRow3 lhs, ReportRow3 rhs) {
        // String.valueOf makes a null sort value compare as "null" instead of throwing.
        return String.valueOf(lhs.getSortValue()).compareTo(String.valueOf(rhs.getSortValue()));
    }
}
