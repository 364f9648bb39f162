package unnamed;

import com.google.common.collect.ForwardingMapEntry;
import com.google.common.collect.MapConstraint;

import java.util.Map;

/**
 * Wraps a map entry so that every setValue first passes the entry's key and the new value to a
 * MapConstraint, and every other call goes to the wrapped entry.
 */
public final class ConstrainedMapEntry2 extends ForwardingMapEntry<Object, Object> {
    public final MapConstraint constraint;
    public final Map.Entry<Object, Object> entry;

    @Override
    public Map.Entry<Object, Object> delegate() {
        return this.entry;
    }

    public ConstrainedMapEntry2(Map.Entry<Object, Object> entry2, MapConstraint<Object, Object> constraint2) {
        this.entry = entry2;
        this.constraint = constraint2;
    }

    @Override
    public Object setValue(Object value) {
        // The check runs before the write, so a constraint that throws leaves the wrapped entry's
        // value as it was.
        this.constraint.checkKeyValue(getKey(), value);
        return this.entry.setValue(value);
    }
}
