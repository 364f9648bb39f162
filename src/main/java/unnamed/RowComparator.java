/*
 * Sorts Item objects in ascending order of their sort keys compared as strings, so "10" comes
 * before "9".
 */
package unnamed;

import java.util.Comparator;

public class RowComparator implements Comparator<Item> {
    public final CalcActivity owner;

    public RowComparator(CalcActivity calcActivity) {
        owner = calcActivity;
    }

    @Override
    public int compare(Item left, Item right) {
        return String.valueOf(left.getSortKey()).compareTo(String.valueOf(right.getSortKey()));
    }
}
