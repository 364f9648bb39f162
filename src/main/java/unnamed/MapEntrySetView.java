/*
 * Immutable entry-set view over a ContainerHolder map. Iteration goes through the view's list
 * form, a MapEntryList built on ContainerHolder.getEntries, and the hash code comes from
 * ContainerHolder.getHashCode, so isHashCodeFast reports true.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;

public class MapEntrySetView extends ImmutableMapView {
  public final ContainerHolder map;

  public MapEntrySetView(ContainerHolder map) {

    this.map = map;
  }

  @Override
  public ImmutableMap getMap() {
    return map;
  }

  @Override
  public UnmodifiableIterator iterator() {
    return asList().iterator();
  }

  @Override
  public ImmutableList createAsList() {
    return new MapEntryList<>(this, ContainerHolder.getEntries(map));
  }

  @Override
  public int hashCode() {
    return ContainerHolder.getHashCode(map);
  }

  @Override
  public boolean isHashCodeFast() {
    return true;
  }
}
