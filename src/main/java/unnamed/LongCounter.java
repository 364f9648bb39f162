/*
 * Declares three operations, add, sum and reset, over long values; no implementation is given
 * here.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface LongCounter {
    void add(long value);

    long sum();

    void reset();
}
