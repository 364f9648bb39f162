/*
 * Set view of a BackingMultiset's entries: iteration uses its entryIterator, multiset() returns
 * that same object, and size counts the entry set of its forwardMultiset.
 */
package unnamed;

import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.util.Iterator;

public class MultisetEntrySet extends Multisets.c {
    public final BackingMultiset backingMultiset;

    public MultisetEntrySet(BackingMultiset backingMultiset) {
        super();
        this.backingMultiset = backingMultiset;
    }

    @Override
    public Iterator iterator() {
        return this.backingMultiset.entryIterator();
    }

    @Override
    public Multiset multiset() {
        return this.backingMultiset;
    }

    @Override
    public int size() {
        return this.backingMultiset.forwardMultiset().entrySet().size();
    }
}
