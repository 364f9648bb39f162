/*
 * List that delegates to a plain List. Each write first calls ensureMutable, then changes the
 * delegate and increments the inherited modCount. EMPTY_LIST has zzbiy called on it once at class
 * load and is shared through empty(). zzly returns a copy with at least the requested capacity.
 */
package unnamed;

import com.google.android.gms.internal.zzfgd;

import java.util.ArrayList;
import java.util.List;

public final class ProtobufArrayList<E> extends GuardedList<E> {
    public static final ProtobufArrayList<Object> EMPTY_LIST = new ProtobufArrayList();
    public final List<E> list;

    static {
        EMPTY_LIST.zzbiy();
    }

    public ProtobufArrayList() {
        // The default backing ArrayList starts with room for 10 elements.
        this(new ArrayList(10));
    }

    public ProtobufArrayList(List<E> list) {
        this.list = list;
    }

    public static <E> ProtobufArrayList<E> empty() {
        // Every caller gets the same shared instance, cast to the requested element type.
        return (ProtobufArrayList<E>) EMPTY_LIST;
    }

    @Override
    public final void add(int index, E element) {
        // ensureMutable runs before the delegate is touched, so a rejected write leaves the list
        // unchanged.
        ensureMutable();
        this.list.add(index, element);
        this.modCount++;
    }

    @Override
    public final E get(int index) {
        return this.list.get(index);
    }

    @Override
    public final E remove(int index) {
        ensureMutable();
        E removed = this.list.remove(index);
        this.modCount++;
        return removed;
    }

    @Override
    public final E set(int index, E element) {
        ensureMutable();
        E previous = this.list.set(index, element);
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final zzfgd zzly(int capacity) {
        // For example, with 3 elements, zzly(5) copies them into a new ArrayList sized 5, while
        // zzly(2) throws IllegalArgumentException. The original list is untouched either way.
        if (capacity >= size()) {
            List arrayList = new ArrayList(capacity);
            arrayList.addAll(this.list);
            return new ProtobufArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }
}
