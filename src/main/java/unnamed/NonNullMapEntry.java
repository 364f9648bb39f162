/*
 * Forwarding map entry that refuses null values. setValue throws NullPointerException before the
 * wrapped entry is touched. equals uses the standard key-and-value comparison instead of
 * delegating.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingMapEntry;

import java.util.Map;

public class NonNullMapEntry extends ForwardingMapEntry {
    public final EntrySetView owner;
    public final Map.Entry entry;

    public NonNullMapEntry(EntrySetView owner, Map.Entry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public Map.Entry delegate() {
        return entry;
    }

    @Override
    public boolean equals(Object object) {
        return standardEquals(object);
    }

    @Override
    public Object setValue(Object newValue) {
        Preconditions.checkNotNull(newValue);
        return super.setValue(newValue);
    }
}
