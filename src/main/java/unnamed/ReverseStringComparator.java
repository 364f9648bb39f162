/*
 * Sorts items by the string form of their sort key in descending order, by comparing the second
 * item's key with the first's.
 */
package unnamed;

import java.util.Comparator;

public class ReverseStringComparator implements Comparator<Item> {
    public final CalcActivity fragment;

    public ReverseStringComparator(CalcActivity calcActivity) {
        fragment = calcActivity;
    }

    @Override
    public int compare(Item cat1, Item cat2) {
        return String.valueOf(cat2.getSortKey()).compareTo(
                String.valueOf(cat1.getSortKey()));
    }
}
