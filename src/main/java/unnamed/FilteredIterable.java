/*
 * A FluentIterable view that keeps only the source elements the predicate accepts, filtering
 * lazily as it iterates.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class FilteredIterable<E> extends FluentIterable<E> {
    public final Iterable<E> source;
    public final Predicate<? super E> predicate;

    public FilteredIterable(Iterable<E> source, Predicate<? super E> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator<E> iterator() {
        // Each call filters a fresh source iterator, so changes made to the source show up in
        // later iterations.
        return Iterators.filter(source.iterator(), predicate);
    }
}
