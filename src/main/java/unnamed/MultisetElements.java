/*
 * Helpers for reading the element from a Guava multiset entry, plus a sorted element-set view of a
 * SortedMultiset. Its range queries and its first and last calls are answered by the multiset
 * itself.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.BoundType;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;
import com.google.common.collect.SortedMultiset;

import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

@GwtCompatible(emulated = true)
public final class MultisetElements {
    public static Object getElement(Multiset.Entry entry) {
        return getElementOrThrow(entry);
    }

    /**
     * Turns a missing entry into NoSuchElementException, the way SortedSet.first and last fail on
     * an empty set.
     */
    public static <E> E getElementOrThrow(Multiset.Entry<E> entry) {
        if (entry == null) {
            throw new NoSuchElementException();
        }
        return entry.getElement();
    }

    /**
     * Each SortedSet method maps to the matching range or entry query on the backing
     * SortedMultiset.
     */
    public static class SortedMultisetElementSet<E> extends Multisets.b<E> implements SortedSet<E> {
        public final SortedMultiset<E> multiset;

        public SortedMultisetElementSet(SortedMultiset<E> multiset) {
            this.multiset = multiset;
        }

        @Override
        public final SortedMultiset<E> multiset() {
            return this.multiset;
        }

        public Comparator<? super E> comparator() {
            // Order comes from the multiset's own comparator.
            return multiset().comparator();
        }

        public SortedSet<E> subSet(E fromElement, E toElement) {
            // Closed lower bound and open upper bound give SortedSet's inclusive-from,
            // exclusive-to rule; from 2 to 5 over {1, 2, 5} gives {2}.
            return multiset().subMultiset(fromElement, BoundType.CLOSED, toElement, BoundType.OPEN).elementSet();
        }

        public SortedSet<E> headSet(E toElement) {
            // Open bound, so the given element itself is excluded.
            return multiset().headMultiset(toElement, BoundType.OPEN).elementSet();
        }

        public SortedSet<E> tailSet(E fromElement) {
            // Closed bound, so the given element is included.
            return multiset().tailMultiset(fromElement, BoundType.CLOSED).elementSet();
        }

        public E first() {
            // An empty multiset has no first entry, so this throws NoSuchElementException instead
            // of returning null.
            return (E) MultisetElements.getElement(multiset().firstEntry());
        }

        public E last() {
            return (E) MultisetElements.getElement(multiset().lastEntry());
        }
    }
}
