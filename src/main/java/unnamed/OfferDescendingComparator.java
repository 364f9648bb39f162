/*
 * Sorts ReportRow3 rows by the text of their keys in reverse, so keys compare as strings and "9"
 * comes before "10".
 */
package unnamed;

import java.util.Comparator;

public class OfferDescendingComparator implements Comparator<ReportRow3> {
    public final ItemBalanceFragment owner;

    public OfferDescendingComparator(ItemBalanceFragment owner) {
        this.owner = owner;
    }

    @Override
    public int compare(ReportRow3 left, ReportRow3 right) {
        return String.valueOf(right.getKey()).compareTo(String.valueOf(left.getKey()));
    }
}
