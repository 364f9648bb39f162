/*
 * Orders items by sort value from highest to lowest, comparing the String.valueOf text. Numbers
 * therefore sort by their characters, and 9 comes before 10.
 */
package unnamed;

import java.util.Comparator;

public class ReverseOrderComparator2 implements Comparator<Item> {
    public final ClickHandler clickHandler;

    public ReverseOrderComparator2(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public int compare(Item lhs, Item rhs) {
        return String.valueOf(rhs.getSortValue())
                .compareTo(String.valueOf(lhs.getSortValue()));
    }
}
