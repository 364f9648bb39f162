/*
 * Presents the values of an ImmutableMap as a read-only collection that holds only the map.
 * Iteration turns the map's entry-set iterator into values, size is the map's size, and the list
 * view is built from the entry set's list. Serialization writes the map alone and restores the
 * view through values().
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;
import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;

@GwtCompatible(emulated = true)
public final class ImmutableMapValues<K, V> extends ImmutableCollection<V> {
    public final ImmutableMap<K, V> map;

    public ImmutableMapValues(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    public boolean contains(Object object) {
        // Null is never reported as contained; any other object is found by a linear scan of the
        // values.
        return object != null && Iterators.contains(this.iterator(), object);
    }

    @Override
    public ImmutableList<V> createAsList() {
        ImmutableList list = this.map.entrySet().asList();
        return new ValuesAsList(this, list);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public UnmodifiableIterator<V> iterator() {
        // Maps.valueIterator yields the value of each entry, so values follow the map's entry
        // order.
        return Maps.valueIterator(this.map.entrySet().iterator());
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    @GwtIncompatible("serialization")
    public Object writeReplace() {
        return new ImmutableMapValues.SerializedForm<>(this.map);
    }

    @GwtIncompatible("serialization")
    private static class SerializedForm<V> implements Serializable {
        public final ImmutableMap<?, V> map;

        public SerializedForm(ImmutableMap<?, V> map) {
            this.map = map;
        }

        /**
         * On deserialization, the map's own values() view replaces this form.
         */
        private Object readResolve() {
            return this.map.values();
        }
    }
}
