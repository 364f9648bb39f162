/*
 * Wraps another Ordering so that null sorts before every non-null value, and non-null pairs go to
 * the wrapped ordering. reverse, nullsFirst and nullsLast are rebuilt from the wrapped ordering,
 * so chained calls do not pile up wrappers. equals and hashCode both follow the wrapped ordering.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.io.Serializable;

@GwtCompatible(serializable = true)
public final class NullsFirstOrdering<T> extends Ordering<T> implements Serializable {
    public final Ordering<? super T> ordering;

    public NullsFirstOrdering(Ordering<? super T> ordering) {
        this.ordering = ordering;
    }

    @Override
    public int compare(T left, T right) {
        // The identity check comes first, so two nulls compare as 0 without reaching the wrapped
        // ordering; compare(null, 5) gives -1 and compare(5, null) gives 1.
        if (left == right) {
            return 0;
        } else if (left == null) {
            return -1;
        } else if (right == null) {
            return 1;
        }
        return ordering.compare(left, right);
    }

    @Override
    public <S extends T> Ordering<S> reverse() {
        // Reversing also moves nulls to the end: the reverse of nulls-first over A is nulls-last
        // over the reverse of A.
        return ordering.reverse().nullsLast();
    }

    @SuppressWarnings("unchecked")
    @Override public <S extends T> Ordering<S> nullsFirst() {
        // This ordering already puts nulls first, so it returns itself instead of wrapping again.
        return (Ordering<S>) this;
    }

    @Override public <S extends T> Ordering<S> nullsLast() {
        // Applies nullsLast to the wrapped ordering and drops this wrapper, so null placement is
        // replaced rather than nested.
        return ordering.nullsLast();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof NullsFirstOrdering) {
            NullsFirstOrdering<?> that = (NullsFirstOrdering<?>) object;
            return this.ordering.equals(that.ordering);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs with a fixed constant so that this wrapper's hash differs from the hash of the
        // ordering it wraps.
        return ordering.hashCode() ^ 957692532;
    }

    @Override
    public String toString() {
        return ordering + ".nullsFirst()";
    }
}
