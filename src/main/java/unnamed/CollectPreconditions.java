/*
 * Static argument checks for collection code. Each check throws with a message naming the bad
 * input.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

@GwtCompatible
public final class CollectPreconditions {
    /**
     * Returns the value so the check can be used inline. For example, -1 with name "size" throws
     * "size cannot be negative but was: -1", while 0 passes.
     */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so an entry with both key and value null reports the null key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static void checkRemove(boolean canRemove) {
        // Preconditions.checkState throws IllegalStateException with this message whenever
        // canRemove is false.
        Preconditions.checkState(canRemove, "no calls to next() since the last call to remove()");
    }
}
