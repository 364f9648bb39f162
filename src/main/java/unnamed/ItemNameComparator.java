/*
 * Orders items by the natural, case-sensitive String order of their names.
 */
package unnamed;

import java.util.Comparator;

public class ItemNameComparator implements Comparator<Item> {
    public final ClickHandler owner;

    public ItemNameComparator(ClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Item c1, Item c2) {
        return String.valueOf(c1.getName()).compareTo(String.valueOf(c2.getName()));
    }
}
