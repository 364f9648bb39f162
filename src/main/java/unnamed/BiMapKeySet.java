/*
 * Exposes a HashBiMap.c as a subclass of Maps.e. map() returns that object, and iterator() hands
 * this set to a new KeyIterator2.
 */
package unnamed;

import com.google.common.collect.HashBiMap;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

// Hash key set
public class BiMapKeySet extends Maps.e {
    public final HashBiMap.c biMap;

    public BiMapKeySet(HashBiMap.c biMap) {
        this.biMap = biMap;
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator2(this);
    }

    @Override
    public Map map() {
        return biMap;
    }
}
