/*
 * Fluent iterable that repeats the wrapped iterable endlessly through Guava's Iterators.cycle,
 * which restarts after the last element and ends only when the source is empty.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class CycledFluentIterable<E> extends FluentIterable<E> {
    public final Iterable<E> iterable;

    public CycledFluentIterable(Iterable<E> iterable) {
        this.iterable = iterable;
    }

    @Override
    public Iterator<E> iterator() {
        return Iterators.cycle(this.iterable);
    }

    @Override
    public String toString() {
        // The label marks the view as cycled.
        return this.iterable.toString() + " (cycled)";
    }
}
