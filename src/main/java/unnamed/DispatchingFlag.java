/*
 * Thread-local Boolean tied to an event bus. A thread that has not set its own value reads false,
 * and one thread's value never affects another's.
 */
package unnamed;

import com.google.common.eventbus.EventBus;

/**
 * Per-thread flag, initially {@code false}.
 */
public class DispatchingFlag extends ThreadLocal<Boolean> {
        // the owning event bus
        public final EventBus eventBus;

        public DispatchingFlag(EventBus eventBus) {
            this.eventBus = eventBus;
        }

        @Override
        public Boolean initialValue() {
            return false;
        }
    }
