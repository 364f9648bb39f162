/*
 * Sorts Item objects in descending order of the string forms of their values by comparing o2 to
 * o1, so "9" comes before "10". The owner is only stored.
 */
package unnamed;

import java.util.Comparator;

public class ReverseOrderComparator implements Comparator<Item> {
    @Override
    public int compare(Item o1, Item o2) {
        return String.valueOf(o2.getValue())
               .compareTo(String.valueOf(o1.getValue()));
    }

    public final CalcActivity owner;

    public ReverseOrderComparator(final CalcActivity owner)
    {
        this.owner = owner;
    }
}
