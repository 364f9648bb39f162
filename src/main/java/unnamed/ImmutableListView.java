/*
 * Abstract ImmutableList whose size, emptiness, membership and partial-view answers all come from
 * the collection that subclasses return from delegate(). For Java serialization it writes a
 * SerializedForm holding that collection instead of itself. On reading, readResolve rebuilds the
 * result with asList, so the deserialized object is the delegate's list form rather than an
 * instance of this subclass.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;

@GwtCompatible(emulated = true, serializable = true)
public abstract class ImmutableListView<E> extends ImmutableList<E> {
    public abstract ImmutableCollection<E> delegate();

    public ImmutableListView() {
    }

    @Override
    public boolean contains(Object target) {
        return delegate().contains(target);
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public boolean isPartialView() {
        return delegate().isPartialView();
    }

    @Override
    public int size() {
        return delegate().size();
    }

    @GwtIncompatible("serialization")
    static class SerializedForm implements Serializable {
        public final ImmutableCollection<?> collection;

        public SerializedForm(ImmutableCollection<?> collection2) {
            this.collection = collection2;
        }

        private Object readResolve() {
            // Java serialization calls readResolve after reading, and the object it returns
            // replaces the SerializedForm.
            return collection.asList();
        }
    }

    @Override
    @GwtIncompatible("serialization")
    public Object writeReplace() {
        return new SerializedForm(delegate());
    }
}
