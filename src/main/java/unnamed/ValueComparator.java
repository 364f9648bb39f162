/*
 * Comparator that orders SortableItem objects by the text of their image path.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator implements Comparator<SortableItem> {

    public final AmountActivity owner;
    public ValueComparator(AmountActivity amountActivity ) {
        owner = amountActivity;
    }
    @Override
    public int compare(SortableItem item1, SortableItem item2) {
        // String.valueOf turns a null path into "null", so such items sort as that text instead of
        // throwing.
        return String.valueOf(item1.getImagePath()).compareTo(String.valueOf(item2.getImagePath()));
    }
}
