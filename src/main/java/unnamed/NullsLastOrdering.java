/*
 * Ordering that puts null after every non-null value and compares two non-null values with the
 * wrapped ordering.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.io.Serializable;

@GwtCompatible(serializable = true)
public final class NullsLastOrdering<T> extends Ordering<T> implements Serializable {
    public final Ordering<? super T> ordering;

    public NullsLastOrdering(Ordering<? super T> ordering) {
        this.ordering = ordering;
    }

    public int compare(T left, T right) {
        // Identical references, including two nulls, compare equal before any null check.
        if (left == right) {
            return 0;
        }
        // A positive result puts a null left value after the right one; the mirror case returns
        // -1.
        if (left == null) {
            return 1;
        }
        if (right == null) {
            return -1;
        }
        return this.ordering.compare(left, right);
    }

    public <S extends T> Ordering<S> reverse() {
        // Reversing also moves nulls to the front: the wrapped ordering is reversed and then made
        // nulls-first.
        return this.ordering.reverse().nullsFirst();
    }

    public <S extends T> Ordering<S> nullsFirst() {
        // Built from the wrapped ordering directly, not by wrapping this one again.
        return this.ordering.nullsFirst();
    }

    public <S extends T> Ordering<S> nullsLast() {
        // Already nulls-last, so it returns itself.
        return (Ordering<S>) this;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof NullsLastOrdering) {
            return this.ordering.equals(((NullsLastOrdering) object).ordering);
        }
        return false;
    }

    public int hashCode() {
        // XORs the wrapped ordering's hash with a fixed constant, which stays consistent with
        // equals comparing only the wrapped ordering.
        return this.ordering.hashCode() ^ -921210296;
    }

    public String toString() {
        String valueOf = String.valueOf(this.ordering);
        return new StringBuilder(valueOf.length() + 16).append(valueOf).append(".nullsLast()").toString();
    }
}
