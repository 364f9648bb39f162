/*
 * Ordering that reverses a wrapped ordering. It compares with the arguments swapped and answers
 * each min with the wrapped max and each max with the wrapped min. Reversing it again returns the
 * wrapped ordering itself. Equality, hash and text form are all based on the wrapped ordering.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Iterator;

@GwtCompatible(serializable = true)
public final class ReverseOrdering<T> extends Ordering<T> implements Serializable {
    public final Ordering<? super T> ordering;

    public ReverseOrdering(Ordering<? super T> forward) {
        // A null ordering is rejected here with NullPointerException, so every later call can rely
        // on it.
        this.ordering = Preconditions.checkNotNull(forward);
    }

    @Override
    public int compare(T a, T b) {
        // With the arguments swapped, a wrapped result of -1 for (b, a) puts a after b.
        return ordering.compare(b, a);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S extends T> Ordering<S> reverse() {
        // Reversing twice gives back the original object, not a new wrapper.
        return (Ordering<S>)ordering;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends T> E min(E a, E b) {
        // The smallest element under the reversed order is the largest under the wrapped order.
        return ordering.max(a, b);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends T> E min(E a, E b, E c, E... rest) {
        return ordering.max(a, b, c, rest);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends T> E min(Iterator<E> iterator) {
        return ordering.max(iterator);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends T> E min(Iterable<E> iterable) {
        return ordering.max(iterable);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends T> E max(E a, E b) {
        return ordering.min(a, b);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends T> E max(E a, E b, E c, E... rest) {
        return ordering.min(a, b, c, rest);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends T> E max(Iterator<E> iterator) {
        return ordering.min(iterator);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends T> E max(Iterable<E> iterable) {
        return ordering.min(iterable);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two reversals are equal exactly when the orderings they wrap are equal.
        if (object instanceof ReverseOrdering) {
            ReverseOrdering<?> that = (ReverseOrdering<?>) object;
            return this.ordering.equals(that.ordering);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is negated so it differs from the wrapped ordering's hash, which is nonzero in
        // most cases.
        return -ordering.hashCode();
    }

    @Override
    public String toString() {
        // For a wrapped ordering whose text is "natural", this gives "natural.reverse()".
        return ordering + ".reverse()";
    }
}
