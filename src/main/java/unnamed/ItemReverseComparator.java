/*
 * Sorts ReportRow items in descending order of their sort keys compared as strings, so 9 comes
 * before 10.
 */
package unnamed;

import java.util.Comparator;

public class ItemReverseComparator implements Comparator<ReportRow> {
    public final ActivityHost owner;

    public ItemReverseComparator(ActivityHost activityHost) {
        owner = activityHost;
    }

    @Override
    public int compare(ReportRow lhs, ReportRow rhs) {
        return String.valueOf(rhs.getSortKey()).compareTo(String.valueOf(lhs.getSortKey()));
    }
}
