/*
 * Immutable key-set view of an EnumImmutableMap: getMap returns that map, and each iteration gets
 * a new MapKeyIterator over this view.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;

public class MapKeySetView extends ImmutableMapView {
  public final EnumImmutableMap map;

  public MapKeySetView(EnumImmutableMap map) {

    this.map = map;
  }

  @Override
  public ImmutableMap getMap() {
    return this.map;
  }

  @Override
  public UnmodifiableIterator iterator() {
    return new MapKeyIterator(this);
  }
}
