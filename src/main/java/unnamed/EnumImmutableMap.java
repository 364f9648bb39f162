/*
 * Wraps an EnumMap as an ImmutableMap. copyOf picks the form by size: ImmutableMap.of() for zero
 * entries, a single-entry map for one, and this class for two or more. Lookups and size go
 * straight to the EnumMap. Serialization writes the EnumMap inside SerializedForm, whose
 * readResolve passes it back through copyOf.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

@GwtCompatible(emulated = true, serializable = true)
public final class EnumImmutableMap<K extends Enum<K>, V> extends ImmutableMap<K, V> {
    /**
     * The field is transient because the map is serialized through writeReplace instead of by
     * default field serialization.
     */
    public final transient EnumMap<K, V> map;

    private static class SerializedForm<K extends Enum<K>, V> implements Serializable {
        public final EnumMap<K, V> map;

        public SerializedForm(EnumMap<K, V> enumMap) {
            this.map = enumMap;
        }

        /**
         * Rebuilding through copyOf gives a deserialized map the same size-based form as a fresh
         * copy.
         */
        private Object readResolve() {
            return copyOf(this.map);
        }
    }

    public EnumImmutableMap(EnumMap<K, V> enumMap) {
        this.map = enumMap;
        // An empty map is rejected with IllegalArgumentException, though copyOf never calls this
        // constructor for size 0.
        Preconditions.checkArgument(!enumMap.isEmpty());
    }

    public static <K extends Enum<K>, V> ImmutableMap<K, V> copyOf(EnumMap<K, V> enumMap) {
        switch (enumMap.size()) {
            case 0:
                return ImmutableMap.of();
            case 1:
                Map.Entry<K, V> entry = Iterables.getOnlyElement(enumMap.entrySet());
                return ImmutableMap.of(entry.getKey(), entry.getValue());
            default:
                return new EnumImmutableMap<>(enumMap);
        }
    }

    public static EnumMap getMap(EnumImmutableMap enumImmutableMap) {
        return enumImmutableMap.map;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final V get(Object obj) {
        return this.map.get(obj);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final ImmutableSet<Map.Entry<K, V>> createEntrySet() {
        return new MapKeySetView(this);
    }

    @Override
    public final ImmutableSet<K> createKeySet() {
        return new EnumMapKeySet(this);
    }

    @Override
    public Object writeReplace() {
        return new SerializedForm<>(this.map);
    }
}
