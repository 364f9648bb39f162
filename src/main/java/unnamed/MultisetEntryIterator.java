/*
 * Iterates a CountMultiset's entries by wrapping an iterator over its element-to-MutableInteger
 * map and returning each entry as an EntryMultisetEntry. remove is valid only after next. It
 * zeroes the entry's count, subtracts the old count from the owner's size, removes the map entry,
 * and clears lastEntry so a second remove in a row fails the check.
 */
package unnamed;

import com.google.common.collect.Multiset;

import java.util.Iterator;
import java.util.Map;

/** An iterator across all multiset entries. */
public class MultisetEntryIterator implements Iterator<Multiset.Entry<Object>> {
    public final Iterator<Map.Entry<Object, MutableInteger>> delegate;
    /** Last entry */
    public Map.Entry<Object, MutableInteger> lastEntry;

    public final CountMultiset owner;

    public MultisetEntryIterator(CountMultiset multiset, Iterator<Map.Entry<Object, MutableInteger>> backingIterator) {
        this.owner = multiset;
        this.delegate = backingIterator;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Multiset.Entry<Object> next() {
        return new EntryMultisetEntry(this, (lastEntry = delegate.next()));
    }

    @Override
    public void remove() {
        CollectionChecks.checkRemoveAllowed(lastEntry != null);

        owner.size = owner.size - lastEntry.getValue().getAndSet(0); // CountMultiset#size should be changed

        delegate.remove();

        lastEntry = null;
    }
}
