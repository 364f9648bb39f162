/*
 * Splits any iterable into consecutive lists of size elements, and the last list may be shorter.
 * Each call to iterator() partitions a fresh iterator of the source, so the view can be iterated
 * more than once and stays lazy.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class PartitionedIterable extends FluentIterable {
    public final Iterable iterable;
    public final int size;

    public PartitionedIterable(Iterable iterable, int size) {
        this.iterable = iterable;
        this.size = size;
    }

    @Override
    public Iterator iterator() {
        // Guava rejects a size below 1 with IllegalArgumentException when this is called.
        return Iterators.partition(this.iterable.iterator(), this.size);
    }
}
