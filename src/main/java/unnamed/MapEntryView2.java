/*
 * Entry that reads key and value from the wrapped entry on every call, so later changes to that
 * entry show through.
 */
package unnamed;

import java.util.Map;

public final class MapEntryView2
        extends AbstractEntry {
    public final Map.Entry entry;

    public MapEntryView2(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        return entry.getValue();
    }
}
