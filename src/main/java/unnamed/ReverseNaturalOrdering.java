/*
 * Guava ordering that sorts Comparables in descending natural order by swapping the operands of
 * compareTo. Its min and max overloads call the opposite method on NaturalOrdering.INSTANCE, and
 * reversing it gives Ordering.natural().
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Iterator;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(serializable = true)
public final class ReverseNaturalOrdering extends Ordering<Comparable> implements Serializable {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public int compare(Comparable comparable, Comparable comparable1) {
        // Only the first argument is checked here. A null second argument that is not the same
        // reference fails when compareTo is called on it.
        Preconditions.checkNotNull(comparable);
        // Identical references return 0 without calling compareTo.
        if (comparable == comparable1) {
            return 0;
        }
        // With the operands swapped, compare(1, 2) runs 2.compareTo(1), which is positive, so 1
        // sorts after 2.
        return comparable1.compareTo(comparable);
    }

    @Override
    public <E extends Comparable> E max(E e, E e2, E e3, E... eArr) {
        // The largest element in reversed order is the smallest in natural order, so max(3, 7)
        // returns 3 through NaturalOrdering's min.
        return NaturalOrdering.INSTANCE.min(e, e2, e3, eArr);
    }

    @Override
    public <E extends Comparable> E max(E e, E e2) {
        return NaturalOrdering.INSTANCE.min(e, e2);
    }

    @Override
    public <E extends Comparable> E min(E e, E e2, E e3, E... eArr) {
        return NaturalOrdering.INSTANCE.max(e, e2, e3, eArr);
    }

    @Override
    public <E extends Comparable> E min(E e, E e2) {
        return NaturalOrdering.INSTANCE.max(e, e2);
    }

    @Override
    public <E extends Comparable> E max(Iterable<E> iterable) {
        return NaturalOrdering.INSTANCE.min(iterable);
    }

    @Override
    public <E extends Comparable> E max(Iterator<E> it) {
        return NaturalOrdering.INSTANCE.min(it);
    }

    @Override
    public <E extends Comparable> E min(Iterable<E> iterable) {
        return NaturalOrdering.INSTANCE.max(iterable);
    }

    @Override
    public <E extends Comparable> E min(Iterator<E> it) {
        return NaturalOrdering.INSTANCE.max(it);
    }

    @Override
    public <S extends Comparable> Ordering<S> reverse() {
        // Reversing descending order gives back ascending natural order.
        return Ordering.natural();
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }
}
