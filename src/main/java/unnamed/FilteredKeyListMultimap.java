/*
 * Gives the list-typed view of a key-filtered multimap. It passes every call to
 * FilteredKeyMultimap and narrows the collection results to List.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;
import com.google.common.collect.ListMultimap;

import java.util.List;

@GwtCompatible
public final class FilteredKeyListMultimap<K, V> extends FilteredKeyMultimap<K, V> implements ListMultimap<K, V> {
    public FilteredKeyListMultimap(ListMultimap<K, V> unfiltered, Predicate<? super K> keyPredicate) {
        super(unfiltered, keyPredicate);
    }

    @Override
    public ListMultimap<K, V> delegate() {
        // The cast holds because the constructor accepts only a ListMultimap as the unfiltered
        // delegate.
        return (ListMultimap) super.delegate();
    }

    @Override
    public List<V> get(K k) {
        // The values of keys that fail the predicate come back as a List like any other, so
        // callers can rely on List ordering and indices.
        return (List) super.get(k);
    }

    @Override
    public List<V> removeAll(Object key) {
        return (List) super.removeAll(key);
    }

    @Override
    public List<V> replaceValues(K k, Iterable<? extends V> values) {
        return (List) super.replaceValues(k, values);
    }
}
