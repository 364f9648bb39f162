package unnamed;

import com.google.common.collect.AbstractMapBasedMultimap;
import com.google.common.collect.Maps;

import java.util.Map;

public class ImmutableEntryFactory extends AbstractMapBasedMultimap.Itr {

    public final AbstractMapBasedMultimap multimap;
    /**
     * Creates an iterator that yields immutable entries of the given multimap.
     * @param multimap the owning multimap
     */
    public ImmutableEntryFactory(AbstractMapBasedMultimap multimap)
    {
        // The qualified super call ties this inner-class iterator to the given multimap instance.
        multimap.super();
        this.multimap = multimap;
    }


    @Override
    public Map.Entry output(Object key, Object value)
    {
        // Each key and value pair is returned as an immutable entry, so calling setValue on it
        // throws.
        return Maps.immutableEntry(key, value);
    }
}
