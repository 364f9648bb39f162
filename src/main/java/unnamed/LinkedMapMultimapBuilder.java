/*
 * Gives MultimapBuilder a LinkedHashMap presized with expectedKeys as its key map, so keys of the
 * built multimap keep insertion order.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedMapMultimapBuilder extends MultimapBuilder.MultimapBuilderWithKeys<Object> {
    public final int expectedKeys;

    public LinkedMapMultimapBuilder(int expectedKeys) {
        this.expectedKeys = expectedKeys;
    }

    @Override
    public <K, V> Map<K, Collection<V>> createMap() {
        return new LinkedHashMap<>(this.expectedKeys);
    }
}
