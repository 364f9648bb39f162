/*
 * Ordering that compares objects by their toString text, shared through the INSTANCE field.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.io.Serializable;

@GwtCompatible(serializable = true)
public final class UsingToStringOrdering extends Ordering<Object> implements Serializable {
    public static final UsingToStringOrdering INSTANCE = new UsingToStringOrdering();

    @Override
    public int compare(Object left, Object right) {
        // Comparison is character by character, so "10" sorts before "9"; a null argument throws
        // NullPointerException.
        return left.toString().compareTo(right.toString());
    }

    @Override
    public String toString() {
        return "Ordering.usingToString()";
    }

}
