/*
 * Wraps lists, sets, sorted sets, plain collections and list iterators so each element added or
 * set through the wrapper is first passed to an ElementTransform before it reaches the backing
 * collection. Reads and removals go straight to the delegate through Guava's Forwarding classes.
 * Bulk adds first build a checked copy with checkEach, so the transform sees every incoming
 * element before the backing addAll runs. Views that write through to the backing data are wrapped
 * again with the same transform, so their writes are checked too. These views are sublists, head,
 * tail and sub sets, and list iterators. filterByType picks the most specific wrapper for a
 * collection's runtime type.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingCollection;
import com.google.common.collect.ForwardingList;
import com.google.common.collect.ForwardingListIterator;
import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ForwardingSortedSet;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedSet;

@GwtCompatible
public final class FilteredCollections {

    /**
     * Only add and set are intercepted; next, previous and remove pass straight to the wrapped
     * iterator.
     */
    static class FilteredListIterator<E> extends ForwardingListIterator<E> {
        public final ListIterator<E> iterator;
        public final ElementTransform<? super E> predicate;

        public FilteredListIterator(ListIterator<E> iterator, ElementTransform<? super E> predicate) {
            this.iterator = iterator;
            this.predicate = predicate;
        }

        @Override
        public void add(E element) {
            // The transform runs before the delegate call, so if it throws, the backing iterator
            // is left unchanged.
            this.predicate.transform(element);
            this.iterator.add(element);
        }

        @Override
        public ListIterator<E> delegate() {
            return this.iterator;
        }

        @Override
        public void set(E element) {
            this.predicate.transform(element);
            this.iterator.set(element);
        }
    }

    /**
     * Adds only the RandomAccess marker, so code that tests for it still sees it after an
     * ArrayList-like list is wrapped.
     */
    static class FilteredRandomAccessList<E> extends FilteredList<E> implements RandomAccess {
        public FilteredRandomAccessList(List<E> list, ElementTransform<? super E> predicate) {
            super(list, predicate);
        }
    }

    /**
     * Checks single adds and index sets directly, and wraps the results of listIterator and
     * subList because writes through those views land in the same backing list.
     */
    @GwtCompatible
    private static class FilteredList<E> extends ForwardingList<E> {
        public final List<E> list;
        public final ElementTransform<? super E> predicate;

        public FilteredList(List<E> list, ElementTransform<? super E> predicate) {
            Preconditions.checkNotNull(list);
            this.list = (List) list;
            Preconditions.checkNotNull(predicate);
            this.predicate = (ElementTransform) predicate;
        }

        @Override
        public void add(int index, E element) {
            this.predicate.transform(element);
            this.list.add(index, element);
        }

        @Override
        public boolean add(E element) {
            this.predicate.transform(element);
            return this.list.add(element);
        }

        @Override
        public boolean addAll(int index, Collection<? extends E> elements) {
            // The whole batch is checked before insertion, so if the transform throws for any
            // element, none are inserted.
            return this.list.addAll(index, FilteredCollections.filter(elements, this.predicate));
        }

        @Override
        public boolean addAll(Collection<? extends E> elements) {
            return this.list.addAll(FilteredCollections.filter(elements, this.predicate));
        }

        @Override
        public List<E> delegate() {
            return this.list;
        }

        @Override
        public ListIterator<E> listIterator() {
            // Without this wrapping, listIterator().add would put elements in the backing list
            // without passing the transform.
            return FilteredCollections.filterListIterator(this.list.listIterator(), this.predicate);
        }

        @Override
        public ListIterator<E> listIterator(int index) {
            return FilteredCollections.filterListIterator(this.list.listIterator(index), this.predicate);
        }

        @Override
        public E set(int index, E element) {
            this.predicate.transform(element);
            return this.list.set(index, element);
        }

        @Override
        public List<E> subList(int fromIndex, int toIndex) {
            // filterList picks the RandomAccess wrapper again if the sublist supports it.
            return FilteredCollections.filterList(this.list.subList(fromIndex, toIndex), this.predicate);
        }
    }

    /**
     * Sorted-set wrapper that checks add and addAll and rewraps headSet, subSet and tailSet, since
     * those range views write into the backing set.
     */
    private static class FilteredSortedSet<E> extends ForwardingSortedSet<E> {
        public final ElementTransform<? super E> predicate;
        public final SortedSet<E> sortedSet;

        public FilteredSortedSet(SortedSet<E> sortedSet, ElementTransform<? super E> predicate) {
            Preconditions.checkNotNull(sortedSet);
            this.sortedSet = (SortedSet) sortedSet;
            Preconditions.checkNotNull(predicate);
            this.predicate = (ElementTransform) predicate;
        }

        @Override
        public boolean add(E element) {
            this.predicate.transform(element);
            return this.sortedSet.add(element);
        }

        @Override
        public boolean addAll(Collection<? extends E> collection) {
            return this.sortedSet.addAll(FilteredCollections.filter(collection, this.predicate));
        }

        @Override
        public SortedSet<E> delegate() {
            return this.sortedSet;
        }

        @Override
        public SortedSet<E> headSet(E toElement) {
            return FilteredCollections.filterSortedSet(this.sortedSet.headSet(toElement), this.predicate);
        }

        @Override
        public SortedSet<E> subSet(E fromElement, E toElement) {
            return FilteredCollections.filterSortedSet(this.sortedSet.subSet(fromElement, toElement), this.predicate);
        }

        @Override
        public SortedSet<E> tailSet(E fromElement) {
            return FilteredCollections.filterSortedSet(this.sortedSet.tailSet(fromElement), this.predicate);
        }
    }

    /**
     * Checks only add and addAll; its iterator comes unwrapped from the delegate, which is enough
     * because Set iterators cannot add.
     */
    static class FilteredSet<E> extends ForwardingSet<E> {
        public final ElementTransform<? super E> predicate;
        public final Set<E> set;

        public FilteredSet(Set<E> set, ElementTransform<? super E> predicate) {
            Preconditions.checkNotNull(set);
            this.set = set;
            Preconditions.checkNotNull(predicate);
            this.predicate = predicate;
        }

        @Override
        public boolean add(E element) {
            this.predicate.transform(element);
            return this.set.add(element);
        }

        @Override
        public boolean addAll(Collection<? extends E> collection) {
            return this.set.addAll(FilteredCollections.filter(collection, this.predicate));
        }

        @Override
        public Set<E> delegate() {
            return this.set;
        }
    }

    /**
     * Fallback wrapper for collections that are neither lists nor sets, checking add and addAll
     * only.
     */
    static class FilteredCollection<E> extends ForwardingCollection<E> {
        public final Collection<E> collection;
        public final ElementTransform<? super E> predicate;

        public FilteredCollection(Collection<E> collection, ElementTransform<? super E> predicate) {
            Preconditions.checkNotNull(collection);
            this.collection = collection;
            Preconditions.checkNotNull(predicate);
            this.predicate = predicate;
        }

        @Override
        public boolean add(E element) {
            this.predicate.transform(element);
            return this.collection.add(element);
        }

        @Override
        public boolean addAll(Collection<? extends E> elements) {
            return this.collection.addAll(FilteredCollections.filter(elements, this.predicate));
        }

        @Override
        public Collection<E> delegate() {
            return this.collection;
        }
    }

    /**
     * Raw-typed entry point used by every bulk add; it returns a checked copy, not a live view.
     */
    public static Collection filter(Collection unfiltered, ElementTransform predicate) {
        return checkEach(unfiltered, predicate);
    }

    public static <E> List<E> filterList(List<E> unfiltered, ElementTransform<? super E> predicate) {
        // For example, an ArrayList is RandomAccess and gets FilteredRandomAccessList, while a
        // LinkedList gets FilteredList.
        return unfiltered instanceof RandomAccess ? new FilteredRandomAccessList(unfiltered, predicate) : new FilteredList(unfiltered, predicate);
    }

    public static ListIterator filterListIterator(ListIterator unfiltered, ElementTransform predicate) {
        return wrapListIterator(unfiltered, predicate);
    }

    public static <E> Set<E> filterSet(Set<E> unfiltered, ElementTransform<? super E> predicate) {
        return new FilteredSet(unfiltered, predicate);
    }

    public static <E> SortedSet<E> filterSortedSet(SortedSet<E> unfiltered, ElementTransform<? super E> predicate) {
        return new FilteredSortedSet(unfiltered, predicate);
    }

    // Copies the elements and runs each one through the transform before they are added
    public static <E> Collection<E> checkEach(Collection<E> collection, ElementTransform<? super E> predicate) {
        // The copy is a new list separate from the input, and its elements are the ones the loop
        // checks. An empty input gives an empty list without calling the transform.
        Collection<E> result = Lists.newArrayList(collection);
        for (E element : result) {
            predicate.transform(element);
        }
        return result;
    }

    public static <E> ListIterator<E> wrapListIterator(ListIterator<E> iterator, ElementTransform<? super E> predicate) {
        return new FilteredListIterator(iterator, predicate);
    }

    public static <E> Collection<E> filterGeneric(Collection<E> collection, ElementTransform<? super E> predicate) {
        return new FilteredCollection(collection, predicate);
    }

    /**
     * SortedSet is tested before Set because every SortedSet is also a Set. A TreeSet thus gets
     * FilteredSortedSet and keeps checked range views, a HashSet gets FilteredSet, and an
     * ArrayDeque falls through to FilteredCollection.
     */
    public static <E> Collection<E> filterByType(Collection<E> collection, ElementTransform<E> predicate) {
        if (collection instanceof SortedSet) {
            return filterSortedSet((SortedSet) collection, predicate);
        }
        if (collection instanceof Set) {
            return filterSet((Set) collection, predicate);
        }
        if (collection instanceof List) {
            return filterList((List) collection, predicate);
        }
        return filterGeneric(collection, predicate);
    }
}
