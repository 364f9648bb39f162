/*
 * Orders ReportRow2 items by sort key, largest first, comparing the keys as strings.
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator2 implements Comparator<ReportRow2> {
    public final AmountActivity owner;

    public ItemComparator2(AmountActivity owner) {
        this.owner = owner;
    }
    @Override
    public int compare(ReportRow2 item1, ReportRow2 item2) {
        // The comparison is lexical, so in this descending order "9" comes ahead of "10".
        return String.valueOf(item2.getSortKey()).compareTo(String.valueOf(item1.getSortKey()));
    }
}
