/*
 * Key-set view that routes removals to its owner. remove reports whether owner.remove returned
 * non-null. removeAll and retainAll pass owner.mapViews.filterEntries a key predicate that matches
 * keys inside or outside the collection, respectively.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

public class MapKeySet extends Maps.l {
  public final MapViews.KeySet owner;

  public MapKeySet(MapViews.KeySet keySet, Map map) {
    super(map);
    this.owner = keySet;
  }

  @Override
  public boolean remove(Object obj) {
    return owner.remove(obj) != null;
  }

  @Override
  public boolean removeAll(Collection collection) {
    return owner.mapViews.filterEntries(Maps.keyPredicateOnEntries(Predicates.in(collection)));
  }

  @Override
  public boolean retainAll(Collection collection) {
    return owner.mapViews.filterEntries(Maps.keyPredicateOnEntries(Predicates.not(Predicates.in(collection))));
  }
}
