/*
 * Sorts ReportRow2 rows by comparing the string form of each key as text, so for numeric keys 10
 * sorts before 9.
 */
package unnamed;

import java.util.Comparator;

public class StringKeyComparator implements Comparator<ReportRow2>
{

    public final DialogOwner2 owner;

    public StringKeyComparator(DialogOwner2 owner)
    {
        this.owner = owner;
    }

    @Override
    public int compare(ReportRow2 lhs, ReportRow2 rhs) {
        String lhKey = String.valueOf(lhs.key());
        String rhKey = String.valueOf(rhs.key());
        return lhKey.compareTo(rhKey);
    }
}
