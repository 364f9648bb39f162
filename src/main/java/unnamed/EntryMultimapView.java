package unnamed;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Nested view bound to an ImmutableMultimap, whose a override turns each key and value pair into
 * an immutable map entry.
 */
public class EntryMultimapView extends ImmutableMultimap.d {
    public final ImmutableMultimap owner;

    @Override
    public Map.Entry a(Object key, Object value) {
        return Maps.immutableEntry(key, value);
    }

    public EntryMultimapView(ImmutableMultimap owner2) {
        // owner2 becomes the enclosing instance for the inner superclass.
        owner2.super(null);
        this.owner = owner2;
    }
}
