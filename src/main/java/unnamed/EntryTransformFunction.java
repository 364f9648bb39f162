/*
 * Adapts a Maps.EntryTransformer to a Guava Function that transforms a whole map entry with
 * Maps.transformEntry.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.util.Map;

public final class EntryTransformFunction implements Function {
    public final Maps.EntryTransformer transformer;

    public EntryTransformFunction(Maps.EntryTransformer transformer) {
        this.transformer = transformer;
    }

    public Map.Entry apply(Map.Entry entry)
    {
        return Maps.transformEntry(this.transformer, entry);
    }

    @Override
    public Object apply(Object input) {
        // The raw bridge method casts its input, so anything that is not a Map.Entry fails with
        // ClassCastException.
        return apply((Map.Entry) input);
    }
}
