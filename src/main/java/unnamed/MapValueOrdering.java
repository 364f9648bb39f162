/*
 * Orders keys by the values they map to in the given map, using the supplied value comparator. A
 * key absent from the map is passed to the comparator as a null value.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.Map;

public final class MapValueOrdering<K, V> extends Ordering<K> {
  public final Comparator<? super V> valueComparator;
  public final Map<K, V> map;

  public MapValueOrdering(Comparator<? super V> valueComparator, Map<K, V> map) {
    this.valueComparator = valueComparator;
    this.map = map;
  }

  @Override public int compare(K left, K right) {
    return valueComparator.compare(map.get(left), map.get(right));
  }
}
