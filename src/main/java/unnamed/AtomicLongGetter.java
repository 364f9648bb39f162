/*
 * Exposes a Guava Function that turns each AtomicLong into its current value as a boxed Long.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AtomicLongMap;

import java.util.concurrent.atomic.AtomicLong;

public class AtomicLongGetter implements Function<AtomicLong,Long> {
    public final AtomicLongMap map;

    public AtomicLongGetter(AtomicLongMap map) {
        this.map = map;
    }

    @Override
    public Long apply(AtomicLong input) {
        // Uses get(), a volatile read, so the result is the value at call time and may change
        // right after.
        return input.get();
    }


}
