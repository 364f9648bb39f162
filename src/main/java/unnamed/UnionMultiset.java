/*
 * Union view of two multisets: an element is contained when present in either, and its count is
 * the larger of its two counts. Both multisets are read on each call rather than copied.
 */
package unnamed;

import com.google.common.collect.Multiset;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Set;

public final class UnionMultiset<E> extends AbstractMultisetView<E> {
    public final Multiset<E> first;
    public final Multiset<E> second;

    public UnionMultiset(Multiset<E> multiset, Multiset<E> multiset2) {
        this.first = multiset;
        this.second = multiset2;
    }

    @Override
    public boolean contains(Object obj) {
        return this.first.contains(obj) || this.second.contains(obj);
    }

    @Override
    public boolean isEmpty() {
        return this.first.isEmpty() && this.second.isEmpty();
    }

    @Override
    public int count(Object obj) {
        // Counts 2 in first and 3 in second give 3, not 5; an element in neither gives 0.
        return Math.max(this.first.count(obj), this.second.count(obj));
    }

    @Override
    public Set<E> createElementSet() {
        // Guava's Sets.union view, so later changes to either multiset show through;
        // distinctElements counts this set on every call.
        return Sets.union(this.first.elementSet(), this.second.elementSet());
    }

    @Override
    public int distinctElements() {
        return elementSet().size();
    }

    @Override
    public Iterator<Multiset.Entry<E>> entryIterator() {
        Iterator it = this.first.entrySet().iterator();
        // Entries from both entry iterators are merged by MultisetUnionIterator.
        return new MultisetUnionIterator(this, it, this.second.entrySet().iterator());
    }
}
