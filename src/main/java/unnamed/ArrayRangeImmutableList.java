/*
 * Immutable list backed by a slice of a shared Object array, where list index i reads array[offset
 * + i] for i from 0 up to length - 1. Neither construction nor sublisting copies anything. A
 * sublist reuses the same array with a shifted offset, so every view stays tied to one backing
 * array.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableListIterator;

@GwtCompatible(emulated = true, serializable = true)
public class ArrayRangeImmutableList<E> extends ImmutableList<E> {
    public final transient int offset;
    public final transient int length;
    public final transient Object[] array;

    public ArrayRangeImmutableList(Object[] array) {
        this(array, 0, array.length);
    }

    public ArrayRangeImmutableList(Object[] array, int offset, int length) {
        this.offset = offset;
        this.length = length;
        this.array = array;
    }

    @Override
    public int copyIntoArray(Object[] destination, int destinationOffset) {
        // Copies the slice and returns the next free destination index. For example, length 3
        // written at destinationOffset 2 returns 5.
        System.arraycopy(this.array, this.offset, destination, destinationOffset, this.length);
        return this.length + destinationOffset;
    }

    @Override
    public E get(int i) {
        // The bounds come from the slice length and not the array, so an index past the slice
        // throws even when the array has more elements.
        Preconditions.checkElementIndex(i, this.length);
        return (E) this.array[i + this.offset];
    }

    @Override
    public int indexOf(Object obj) {
        // Null is never found. The scan calls equals on each stored element, so the slice is
        // expected to hold non-null elements.
        if (obj != null) {
            for (int i = 0; i < this.length; i++) {
                if (this.array[this.offset + i].equals(obj)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean isPartialView() {
        // A slice is partial unless it spans the whole array. For example, length 5 over a
        // 5-element array is a full view.
        return this.length != this.array.length;
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj != null) {
            for (int i = this.length - 1; i >= 0; i--) {
                if (this.array[this.offset + i].equals(obj)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public UnmodifiableListIterator<E> listIterator(int i) {
        return Iterators.forArray(this.array, this.offset, this.length, i);
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public ImmutableList<E> subListUnchecked(int fromIndex, int toIndex) {
        // Indexes are relative to this view and have already been checked by the caller. For
        // example, offset 2 with sublist (1, 3) gives offset 3 and length 2.
        return new ArrayRangeImmutableList<>(this.array, this.offset + fromIndex, toIndex - fromIndex);

    }
}
