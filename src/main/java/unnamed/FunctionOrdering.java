/*
 * Ordering that maps each value through a function and compares the results with another ordering.
 * Equality, hash code and string form all come from that function and ordering pair.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;

@GwtCompatible(serializable = true)
public final class FunctionOrdering<F, T> extends Ordering<F> implements Serializable {

    public final Ordering<T> ordering;

    public final Function<F, ? extends T> function;

    /**
     * Both parts are required; a null function or ordering throws NullPointerException here.
     */
    public FunctionOrdering(Function<F, ? extends T> function, Ordering<T> ordering) {
        this.function = Preconditions.checkNotNull(function);
        this.ordering = Preconditions.checkNotNull(ordering);
    }

    @Override
    public int compare(F left, F right) {
        // The function is applied to both sides on every comparison: with a length function and
        // natural order, "bb" sorts after "a" because 2 > 1.
        return ordering.compare(function.apply(left), function.apply(right));
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof FunctionOrdering) {
            FunctionOrdering<?, ?> that = (FunctionOrdering<?, ?>) object;
            // Equal only when both functions and both orderings are equal, which matches hashCode.
            return this.function.equals(that.function) && this.ordering.equals(that.ordering);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(function, ordering);
    }

    @Override
    public String toString() {
        // Prints as ordering.onResultOf(function).
        return ordering + ".onResultOf(" + function + ")";
    }

}
