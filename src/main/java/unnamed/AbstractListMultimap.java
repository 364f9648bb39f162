/*
 * Narrows a map-based multimap so that each key's values are held in Lists. Subclasses supply the
 * List through createCollection. get, removeAll and replaceValues cast the collections that the
 * superclass returns back to List. The superclass does all the storage, and the overrides of
 * asMap, put and equals only forward to it. An empty ImmutableList stands for a key's values
 * wherever an unmodifiable empty collection is asked for.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.AbstractMapBasedMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ListMultimap;

import java.util.Collection;
import java.util.List;
import java.util.Map;

@GwtCompatible
public abstract class AbstractListMultimap<K, V> extends AbstractMapBasedMultimap<K, V> implements ListMultimap<K, V> {
    public static final long serialVersionUID = 6588350623831699109L;

    @Override
    public abstract List<V> createCollection();

    public AbstractListMultimap(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        return super.asMap();
    }

    @Override
    public boolean put(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object);
    }

    @Override
    public List<V> createUnmodifiableEmptyCollection() {
        return ImmutableList.of();
    }

    @Override
    public List<V> get(K k) {
        // The cast relies on every collection coming from createCollection, which subclasses must
        // make return a List.
        return (List) super.get(k);
    }

    @Override
    public List<V> removeAll(Object key) {
        return (List) super.removeAll(key);
    }

    @Override
    public List<V> replaceValues(K key, Iterable<? extends V> values) {
        return (List) super.replaceValues(key, values);
    }
}
