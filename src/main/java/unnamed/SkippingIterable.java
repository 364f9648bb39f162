/*
 * Iterable that drops the first skipCount elements. Each iterator() call takes a fresh source
 * iterator, advances it past that many elements (fewer if the source is shorter), and wraps it in
 * a SkipIterator.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class SkippingIterable<T> extends FluentIterable<T> {
    public final Iterable<T> source;
    public final int skipCount;

    public SkippingIterable(Iterable<T> iterable, int i) {
        this.source = iterable;
        this.skipCount = i;
    }

    @Override
    public Iterator<T> iterator() {
        Iterator it = this.source.iterator();
        Iterators.advance(it, this.skipCount);
        return new SkipIterator(this, it);
    }
}
