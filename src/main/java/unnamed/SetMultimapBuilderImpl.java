/*
 * SetMultimapBuilder that creates its key map from the stored builder and uses
 * expectedValuesPerKey for each key's value set.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.Multimaps;
import com.google.common.collect.SetMultimap;

public class SetMultimapBuilderImpl extends MultimapBuilder.SetMultimapBuilder {
    public final MultimapBuilder.MultimapBuilderWithKeys builder;
    public final int expectedValuesPerKey;

    public SetMultimapBuilderImpl(
        MultimapBuilder.MultimapBuilderWithKeys builder,
        int expectedValuesPerKey) {
      super();
      this.builder = builder;
      this.expectedValuesPerKey = expectedValuesPerKey;
    }

    @Override
    public SetMultimap build() {
      // Each build() call makes a new map, so separately built multimaps share no state.
      return Multimaps.newSetMultimap(
          builder.createMap(), new MultimapBuilder.c<Object>(expectedValuesPerKey));
    }
}
