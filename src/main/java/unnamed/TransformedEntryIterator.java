/*
 * Read-only iterator that walks the delegate's entries and returns each one wrapped in a
 * MapEntryWrapper tied to this iterator. hasNext just forwards to the delegate, and removal is
 * unsupported because the class extends UnmodifiableIterator.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;
import java.util.Map;

public class TransformedEntryIterator extends UnmodifiableIterator {
    @Override
    public Map.Entry next() {
        Map.Entry entry = (Map.Entry) delegate.next();
        return new MapEntryWrapper(this, entry);
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    public final OwnerMap owner;

    public TransformedEntryIterator(OwnerMap ownerMap, Iterator iterator) {
        super();
        owner = ownerMap;
        this.delegate = iterator;
    }

    public final Iterator delegate;
}
