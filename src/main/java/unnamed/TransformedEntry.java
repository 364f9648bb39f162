/*
 * A map entry view whose key comes straight from the wrapped entry. Its value is computed again on
 * each getValue call by passing the key and the original value to the EntryTransformer.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public final class TransformedEntry extends BaseMapEntry {
    public final Map.Entry entry;
    public final Maps.EntryTransformer transformer;

    public TransformedEntry(Map.Entry entry, Maps.EntryTransformer entryTransformer) {
        this.entry = entry;
        this.transformer = entryTransformer;
    }

    @Override
    public Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public Object getValue() {
        return this.transformer.transformEntry(this.entry.getKey(), this.entry.getValue());
    }
}
