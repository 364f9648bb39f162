/*
 * Iterates map entries that Maps.asMapEntryIterator builds from map.a() and the map's b field.
 * map() reports that same Maps.b instance.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends Maps.e {
    public final Maps.b map;

    public MapEntrySet(Maps.b map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return Maps.asMapEntryIterator(this.map.a(), this.map.b);
    }

    @Override
    public Map map() {
        return this.map;
    }
}
