/*
 * Presents one map entry whose value is a collection as a multiset entry, where the key is the
 * element and the collection's size is its count.
 */
package unnamed;

import com.google.common.collect.Multisets;

import java.util.Collection;
import java.util.Map;

public class MapMultisetEntry extends Multisets.AbstractEntry {
    public final Map.Entry entry;
    public final EntryTransformIterator outer;

    public MapMultisetEntry(EntryTransformIterator outer, Map.Entry entry) {
        this.outer = outer;
        this.entry = entry;
    }

    @Override // com.google.common.collect.Multiset.Entry
    public Object getElement() {
        return entry.getKey();
    }

    @Override // com.google.common.collect.Multiset.Entry
    public int getCount() {
        // The size is read on each call, so it follows later changes to the collection; a value
        // that is not a Collection throws ClassCastException.
        return ((Collection) entry.getValue()).size();
    }
}
