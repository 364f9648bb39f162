/*
 * Wraps an iterator of map entries and turns each entry, as it is reached, into a multiset entry
 * built from this iterator and that map entry.
 */
package unnamed;

import com.google.common.collect.Multimaps;
import com.google.common.collect.Multiset;

import java.util.Iterator;
import java.util.Map;

public class EntryTransformIterator<K, V> extends TransformedIterator<Map.Entry<K, V>, Multiset.Entry<K>> {
    public final Multimaps.g transformer;

    public EntryTransformIterator(Multimaps.g owner, Iterator it) {
        super(it);
        this.transformer = owner;
    }

    @Override
    public Multiset.Entry<K> transform(Map.Entry<K, V> em) {
        // A new wrapper object is made for each element, and nothing is cached between calls.
        return new MapMultisetEntry(this, em);
    }
}
