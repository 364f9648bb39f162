/*
 * An entry transformer that passes each key and its value collection to the wrapped multimap
 * object and returns that call's result unchanged as the new collection.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Multimaps;

import java.util.Collection;

public class MultimapTransformer<K, V1, V2> implements Maps.EntryTransformer<K, Collection<V1>, Collection<V2>> {
    public final Multimaps.j multimap;

    public MultimapTransformer(Multimaps.j multimap) {
        this.multimap = multimap;
    }

    @Override
    public Collection<V2> transformEntry(K key, Collection<V1> values) {
        return this.multimap.a(key, values);
    }
}
