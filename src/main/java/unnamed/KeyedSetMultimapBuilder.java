/*
 * Builds a SetMultimap whose backing map comes from the stored keys builder and whose per-key
 * value sets come from a factory made with valueClass. Each build call asks for a new map and
 * creates a new factory.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.Multimaps;
import com.google.common.collect.SetMultimap;

public class KeyedSetMultimapBuilder
    extends MultimapBuilder.SetMultimapBuilder {

  public final MultimapBuilder.MultimapBuilderWithKeys keysBuilder;
  public final Class valueClass;

  public KeyedSetMultimapBuilder(
      MultimapBuilder.MultimapBuilderWithKeys keysBuilder, Class valueClass) {
    this.keysBuilder = keysBuilder;
    this.valueClass = valueClass;
  }

  @Override public SetMultimap build() {
    MultimapBuilder.b factory = new MultimapBuilder.b(valueClass);
    return Multimaps.newSetMultimap(keysBuilder.createMap(), factory);
  }
}
