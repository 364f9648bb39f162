/*
 * An iterable whose iterators come from Guava's consuming iterator, so each element is removed
 * from the source as it is returned. For a source that supports removal, a second pass therefore
 * finds nothing.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class ConsumingIterable<T> extends FluentIterable<T> {
    public final Iterable<T> source;

    public ConsumingIterable(Iterable<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        return Iterators.consumingIterator(source.iterator());
    }

    @Override
    public String toString() {
        return "Iterables.consumingIterable(...)";
    }
}
