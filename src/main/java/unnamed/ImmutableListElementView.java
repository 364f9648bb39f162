/*
 * Supplies elements to AbstractIndexedListIterator by reading the wrapped ImmutableList at each
 * index. The superclass receives both constructor numbers and tracks the iteration position.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public class ImmutableListElementView extends AbstractIndexedListIterator {
    public final ImmutableList items;

    public ImmutableListElementView(ImmutableList itemsList, int skipParam, int limitParam) {
        super(skipParam, limitParam);
        items = itemsList;
    }

    @Override
    public Object get(int i) {
        return items.get(i);
    }
}
