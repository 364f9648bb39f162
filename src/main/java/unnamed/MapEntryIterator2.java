/*
 * Iterator that forwards to the wrapped iterator but returns each entry wrapped in a
 * ForwardingMapEntry2, which is built with this iterator. hasNext and remove pass straight through
 * to the delegate.
 */
package unnamed;

import com.google.common.collect.ForwardingIterator;

import java.util.Iterator;
import java.util.Map;

public class MapEntryIterator2 extends ForwardingIterator {
    public final Iterator iterator;

    public final MapEntryCollections.EntrySetView owner;

    public MapEntryIterator2(MapEntryCollections.EntrySetView entrySetView, Iterator it) {
        owner = entrySetView;
        iterator = it;
    }

    @Override
    public Iterator delegate() {
        return iterator;
    }

    @Override
    public Map.Entry next() {
        return new ForwardingMapEntry2(this, (Map.Entry) super.next());
    }
}
