/*
 * FluentIterable that yields at most limit elements of source, making a new truncated iterator on
 * each iterator() call. Iterators.limit rejects a negative limit.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class LimitedIterable extends FluentIterable {
    public final Iterable source;
    public final int limit;

    public LimitedIterable(Iterable iterable, int i) {
        this.source = iterable;
        this.limit = i;
    }

    @Override
    public Iterator iterator() {
        return Iterators.limit(this.source.iterator(), this.limit);
    }
}
