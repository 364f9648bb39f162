/*
 * A Guava Function that maps an Iterable to the result of calling its iterator() method.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Iterator;

public final class IterableIteratorFunction<T> implements Function<Iterable<T>, Iterator<T>> {
    @Override
    public Iterator<T> apply(Iterable<T> from) {
        return from.iterator();
    }
}
