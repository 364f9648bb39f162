/*
 * Serves as a Guava MultimapBuilder key stage that backs the multimap with a HashMap pre-sized for
 * the expected number of keys.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class SizedHashMapBuilder extends MultimapBuilder.MultimapBuilderWithKeys<Object> {
    public final int expectedSize;

    public SizedHashMapBuilder(int expectedSize) {
        this.expectedSize = expectedSize;
    }

    @Override
    public <K, V> Map<K, Collection<V>> createMap() {
        // A negative expectedSize makes the HashMap constructor throw IllegalArgumentException.
        return new HashMap<K, Collection<V>>(expectedSize);
    }
}
