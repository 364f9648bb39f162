/*
 * Hands the wrapped ListIterator to ListIteratorBase and supplies transform, which passes each
 * element to the held function's apply.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ListIterator;

public class TransformingListIterator extends ListIteratorBase {
    public final Lists.k function;

    public TransformingListIterator(Lists.k list, ListIterator iterator) {
        super(iterator);
        this.function = list;
    }

    // Applies the list's function to each element
    @Override
    public Object transform(Object element) {
        return this.function.b.apply(element);
    }
}
