/*
 * Orders CustomerRecord rows by getName, ignoring case, and holds the Offers activity it was built
 * for.
 */
package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Offers;

/**
 * Orders offers by name (F1), case-insensitive; Offers reverses it for descending order.
 */
public class NameDescendingComparator implements Comparator<CustomerRecord> {
    public final Offers offers;

    public NameDescendingComparator(Offers offers) {
        this.offers = offers;
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        // String.valueOf turns a null name into the text "null" instead of throwing. Ignoring
        // case, "apple" sorts before "Banana".
        return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
    }
}
