/*
 * A ForwardingMap that passes calls to the map given at construction, except entrySet. entrySet
 * returns a view extending Maps.e that is built on the first call and kept in entrySetCache for
 * later calls. That view names this wrapper as its map. Its iterator is a MapHolder over the
 * wrapper's keySet iterator.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Map that forwards to a wrapped map and exposes its own entry set view.
 */
@GwtCompatible
public final class ForwardingMapWrapper<K, V> extends ForwardingMap<K, V> {


    public static <K, V> ForwardingMapWrapper<K, V> wrap(Map<K, V> map) {
        return new ForwardingMapWrapper<K, V>(map);

    }

    public final Map<K, V> delegateMap;

    public ForwardingMapWrapper(Map<K, V> delegateMap) {
        this.delegateMap = delegateMap;
    }

    @Override
    public Map<K, V> delegate() {
        return delegateMap;
    }

    public Set<Entry<K, V>> entrySetCache;

    /**
     * Creates the entry set view on first use and caches it.
     */
    @Override
    public Set<Entry<K, V>> entrySet() {
        Set<Entry<K, V>> result = entrySetCache;
        return (result != null) ? result : (entrySetCache = new EntrySetView());
    }

    final class EntrySetView extends Maps.e<K, V> {
        @Override
        public Map<K, V> map() {
            // Returns the wrapper itself rather than delegateMap as the view's backing map.
            return ForwardingMapWrapper.this;
        }

        @Override
        public Iterator<Entry<K, V>> iterator() {
            // Iteration follows the wrapper's keySet, which ForwardingMap takes from the delegate.
            return new MapHolder(this, ForwardingMapWrapper.this.keySet().iterator());
        }
    }

}
