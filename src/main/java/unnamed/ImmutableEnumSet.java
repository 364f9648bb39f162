/*
 * Immutable Guava set backed by an EnumSet, answering size, membership, equality and string form
 * straight from that delegate. Its iterators cannot remove. asImmutable picks the smallest form:
 * an empty set, a singleton, or this wrapper for two or more elements. Serialization writes a
 * SerializedForm holding only the EnumSet, and readResolve rebuilds the wrapper on read. The hash
 * code is taken from the delegate once and cached.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.util.Collection;
import java.util.EnumSet;

@GwtCompatible(emulated = true, serializable = true)
public final class ImmutableEnumSet<E extends Enum<E>> extends ImmutableSet<E> {
    /**
     * Marked transient because writeReplace substitutes SerializedForm, so this field is never
     * written by default serialization.
     */
    public final transient EnumSet<E> delegate;
    /**
     * A value of 0 means the hash has not been computed yet.
     */
    public transient int hashCode;

    private static class SerializedForm<E extends Enum<E>> implements Serializable {
        public final EnumSet<E> delegate;

        public SerializedForm(EnumSet<E> delegate) {
            this.delegate = delegate;
        }

        private Object readResolve() {
            return new ImmutableEnumSet<>(this.delegate);
        }
    }

    public ImmutableEnumSet(EnumSet<E> delegate) {
        this.delegate = delegate;
    }

    public static <E extends Enum<E>> ImmutableSet<E> asImmutable(EnumSet<E> set) {
        int size = set.size();
        switch (size) {
            case 0:
                return ImmutableSet.of();
            case 1:
                // A size of exactly 1 guarantees getOnlyElement finds one element and does not
                // throw.
                return ImmutableSet.of(Iterables.getOnlyElement(set));
            default:
                return new ImmutableEnumSet<>(set);
        }
    }

    @Override
    public Object writeReplace() {
        return new SerializedForm<>(this.delegate);
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        // The unmodifiable wrapper makes the iterator's remove throw, so iteration cannot change
        // the delegate.
        return Iterators.unmodifiableIterator(this.delegate.iterator());
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public boolean contains(Object object) {
        return this.delegate.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return this.delegate.containsAll(collection);
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public boolean equals(Object object) {
        // Delegating lets this set equal any Set with the same enum constants, such as a HashSet
        // holding them, as the Set contract requires.
        return object == this || this.delegate.equals(object);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // If the delegate's real hash is 0, it looks uncomputed and is simply recomputed on each
        // call; the returned value is still correct.
        if (result != 0) {
            return result;
        }
        result = this.delegate.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
