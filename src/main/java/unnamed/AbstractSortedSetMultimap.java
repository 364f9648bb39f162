package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.SortedSetMultimap;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * Basic implementation of the {@link SortedSetMultimap} interface. This class does
 * not stipulate a particular implementation of the internal data structures.
 */
@GwtCompatible
public abstract class AbstractSortedSetMultimap<K, V> extends SetMultimapBase<K, V> implements
        SortedSetMultimap<K, V> {
    public static final long serialVersionUID = 430848587173315748L;

    public AbstractSortedSetMultimap(Map<K, Collection<V>> map) {
        super(map);
    }

    public abstract SortedSet<V> createSortedSet();

    @Override
    public SortedSet<V> createUnmodifiableEmptyCollection() {
        if (valueComparator() == null) {
            return Collections.unmodifiableSortedSet(createSortedSet());
        }

        return ImmutableSortedSet.emptySet(valueComparator());
    }

    /**
     * The casts in get, removeAll and replaceValues hold only if subclasses return SortedSet
     * instances from this method.
     */
    @Override
    public abstract Collection<V> createCollection();

    @Override
    public abstract Set<V> createSet();

    /**
     * Because the returned set is a {@link SortedSet}, the values for the
     * returned key are in the order specified by the sorted set's comparator.
     */
    @Override
    public SortedSet<V> get(K key) {
        // The cast relies on every value collection being created as a SortedSet.
        return (SortedSet<V>) super.get(key);
    }

    @Override
    public SortedSet<V> removeAll(Object key) {
        return (SortedSet<V>) super.removeAll(key);
    }

    @Override
    public SortedSet<V> replaceValues(K key, Iterable<? extends V> values) {
        return (SortedSet<V>) super.replaceValues(key, values);
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        return super.asMap();
    }

    @Override
    public Collection<V> values() {
        return super.values();
    }
}
