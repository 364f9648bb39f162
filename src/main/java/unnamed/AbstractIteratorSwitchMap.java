/*
 * Maps AbstractIterator.State ordinals to switch labels: DONE is 1, READY is 2, and any other
 * state stays 0.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

/**
 * Ordinal lookup table used by switch statements over AbstractIterator's state.
 */
public class AbstractIteratorSwitchMap {
    public static final int[] $SwitchMap$com$google$common$collect$AbstractIterator$State = new int[AbstractIterator.State.values().length];

    static {
        // A separate try per constant lets a NoSuchFieldError skip just that slot.
        try {
            $SwitchMap$com$google$common$collect$AbstractIterator$State[AbstractIterator.State.DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$common$collect$AbstractIterator$State[AbstractIterator.State.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
