/*
 * A reverse-order view over a SortedMultisetImpl. Element and entry iteration both go to the
 * wrapped multiset's descending iterators, and forwardMultiset hands back that wrapped multiset
 * itself.
 */
package unnamed;

import com.google.common.collect.SortedMultiset;

import java.util.Iterator;

public class DescendingMultiset extends BackingMultiset {
    public final SortedMultisetImpl multiset;

    public DescendingMultiset(SortedMultisetImpl multiset) {
        this.multiset = multiset;
    }

    @Override
    public SortedMultiset forwardMultiset() {
        return this.multiset;
    }

    @Override
    public Iterator entryIterator() {
        return this.multiset.descendingEntryIterator();
    }

    @Override
    public Iterator iterator() {
        return this.multiset.descendingIterator();
    }
}
