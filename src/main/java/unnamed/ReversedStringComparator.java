/*
 * Orders rows by the text of their sort keys, largest first, so "9" precedes "10" and a null key
 * compares as "null".
 */
package unnamed;

import java.util.Comparator;

public class ReversedStringComparator implements Comparator<ReportRow2> {

    public final DialogOwner2 owner;

    public ReversedStringComparator(DialogOwner2 owner) {
        this.owner = owner;
    }

    @Override
    public int compare(ReportRow2 lhs, ReportRow2 rhs) {
        return (String.valueOf(rhs.getSortKey()))
                .compareTo(String.valueOf(lhs.getSortKey()));
    }
}
