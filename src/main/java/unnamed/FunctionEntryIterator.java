/*
 * Wraps an iterator of keys so each key becomes an immutable map entry pairing it with the
 * function's result.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public final class FunctionEntryIterator
        extends TransformingIterator2 {
    public final Function function;

    public FunctionEntryIterator(Iterator backingIterator, Function function) {
        super(backingIterator);
        this.function = function;
    }

    @Override
    public Map.Entry transform(Object key) {
        // For example, key 3 with a squaring function gives the entry 3=9.
        return Maps.immutableEntry(key, this.function.apply(key));
    }
}
