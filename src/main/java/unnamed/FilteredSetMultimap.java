/*
 * A key-filtered view of a SetMultimap. The base class does the filtering, and these overrides
 * narrow the returned collections to Set, which matches a delegate that is a SetMultimap. The
 * entry set adds Set equality and hashing.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

@GwtCompatible
public final class FilteredSetMultimap<K, V> extends KeyFilteredMultimap<K, V>
        implements SetFilteredMultimap<K, V> {
    public FilteredSetMultimap(SetMultimap<K, V> delegate, Predicate<? super K> predicate) {
        super(delegate, predicate);
    }

    @Override
    public SetMultimap<K, V> unfiltered() {
        // The cast holds because the constructor accepts only a SetMultimap.
        return (SetMultimap<K, V>) unfiltered;
    }

    @Override
    public Set<Map.Entry<K, V>> createEntries() {
        // Supplies an entry view that is also a Set.
        return new EntrySet();
    }

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return (Set<Map.Entry<K, V>>) super.entries();
    }

    @Override
    public Set<V> get(K key) {
        return (Set<V>) super.get(key);
    }

    @Override
    public Set<V> removeAll(Object key) {
        return (Set<V>) super.removeAll(key);
    }

    @Override
    public Set<V> replaceValues(K key, Iterable<? extends V> values) {
        return (Set<V>) super.replaceValues(key, values);
    }

    class EntrySet extends KeyFilteredMultimap<K, V>.Entries
            implements Set<Map.Entry<K, V>> {
        public EntrySet() {
            super();
        }

        @Override
        public boolean equals(Object o) {
            // Equal to any Set holding the same entries, whatever its class or iteration order.
            return Sets.equalsImpl(this, o);
        }

        @Override
        public int hashCode() {
            // Sum of the entries' hash codes, as the Set contract requires, so it matches other
            // equal sets.
            return Sets.hashCodeImpl(this);
        }
    }
}
