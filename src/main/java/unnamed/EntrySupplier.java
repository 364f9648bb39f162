/*
 * Supplier that builds a new LongCounters.AtomicLongCounter with a null argument on every get
 * call, so no counter is ever shared.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class EntrySupplier implements Supplier<LongCounter> {
        public EntrySupplier() {
        }

        @Override
        public LongCounter get() {
            return new LongCounters.AtomicLongCounter(null);
        }
    }
