/*
 * An immutable set holding a single element. Size, contains, iteration, toString, equality and
 * copy-to-array all work directly on that one field. The hash code is the element's own hash,
 * computed on first use and cached in a transient field, unless the two-argument constructor
 * supplies it. A cached value of 0 means "not computed yet".
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Set;

/**
 * Immutable set holding exactly one element.
 */
@GwtCompatible(emulated = true, serializable = true)
public final class SingletonImmutableSet<E> extends ImmutableSet<E> {
    public final transient E element;

    public SingletonImmutableSet(E element) {
        this.element = Preconditions.checkNotNull(element);
    }

    /**
     * @param element the single element
     * @param hashCode the cached hash code of the element
     */
    public SingletonImmutableSet(E element, int hashCode) {
        // This constructor skips the null check and stores the given hash as is, so callers must
        // pass a non-null element and its hashCode().
        this.element = element;
        this.hashCode = hashCode;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(Object target) {
        return element.equals(target);
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        return Iterators.singletonIterator(element);
    }

    @Override
    public String toString() {
        String elementToString = element.toString();
        // Capacity is the element's text length plus two brackets: an element "a" gives "[a]" in a
        // builder of size 3.
        return new StringBuilder(elementToString.length() + 2).append('[').append(elementToString).append(']').toString();
    }

    public transient int hashCode;

    @Override
    public final int hashCode() {
        int code = hashCode;
        // An element whose hash really is 0 is rehashed on every call, because 0 also marks an
        // empty cache.
        if (code == 0) {
            hashCode = code = element.hashCode();
        }
        return code;
    }

    @Override
    public boolean isHashCodeFast() {
        // Reports a fast hash only once a nonzero hash is stored, either from hashCode() or from
        // the two-argument constructor.
        return hashCode != 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> that = (Set<?>) object;
            // Any Set of size 1 whose single member equals this element is equal to this set. The
            // comparison calls this element's equals.
            return that.size() == 1 && element.equals(that.iterator().next());
        }
        return false;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        // Stores the element at offset and returns the next free index, offset + 1; dst must have
        // room at offset.
        dst[offset] = element;
        return offset + 1;
    }
}
