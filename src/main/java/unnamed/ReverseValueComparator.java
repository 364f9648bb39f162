/*
 * Orders report rows by the string form of their values, descending. Strings compare character by
 * character, so "9" sorts before "10".
 */
package unnamed;

import java.util.Comparator;

public class ReverseValueComparator implements Comparator<ReportRow2> {
    public final DialogOwner2 sorter;

    public ReverseValueComparator(DialogOwner2 sorter) {
        this.sorter = sorter;
    }

    @Override
    public int compare(ReportRow2 firstRow, ReportRow2 secondRow) {
        return String.valueOf(secondRow.getValue()).compareTo(String.valueOf(firstRow.getValue()));
    }
}
