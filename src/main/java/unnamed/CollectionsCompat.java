/*
 * Static helpers that forward to Guava. weakKeys configures a MapMaker, and the sorted helpers
 * call the Maps and Sets variants that take a SortedMap or SortedSet. newArray builds an array
 * with the same runtime component type as a given one.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.MapMaker;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

@GwtCompatible(emulated = true)
public final class CollectionsCompat {
    /**
     * Returns whatever weakKeys returns, so the call can be chained.
     */
    public static MapMaker weakKeys(MapMaker b) {return b.weakKeys();}

    public static <K, V> SortedMap<K, V> filterSortedMap(
            SortedMap<K, V> unfiltered, Predicate<? super Map.Entry<K, V>> entryPredicate) {
        return Maps.filterSortedIgnoreNavigable(unfiltered, entryPredicate);
    }

    public static <K, V1, V2> SortedMap<K, V2> transformSortedMapEntries(
            SortedMap<K, V1> fromMap, Maps.EntryTransformer<? super K, ? super V1, V2> transformer) {
        return Maps.transformEntriesIgnoreNavigable(fromMap, transformer);
    }

    public static <K, V> SortedMap<K, V> asSortedMap(
            SortedSet<K> set, Function<? super K, V> function) {
        return Maps.asMapSortedIgnoreNavigable(set, function);
    }

    public static <E> SortedSet<E> filterSortedSet(
            SortedSet<E> unfiltered, Predicate<? super E> predicate) {
        return Sets.filterSortedIgnoreNavigable(unfiltered, predicate);
    }

    /**
     * Only the runtime component type of reference is used, never its contents or length. A
     * String[0] with length 5 gives a new String[5] of nulls, even when T is seen as Object.
     */
    public static <T> T[] newArray(T[] reference, int length) {
        Class<?> type = reference.getClass().getComponentType();
        // the cast is safe because
        // result.getClass().getComponentType() == E
        @SuppressWarnings("unchecked")
        T[] result = (T[]) Array.newInstance(type, length);
        return result;    }
}
