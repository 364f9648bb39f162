/*
 * Builder step that produces a list multimap. The key map comes from the stored keys builder, and
 * each key's values go into an ArrayList supplied with expectedValuesPerKey.
 */
package unnamed;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.Multimaps;

public class ListMultimapBuilderImpl extends MultimapBuilder.ListMultimapBuilder {

    public final MultimapBuilder.MultimapBuilderWithKeys keys;
    /**
     * Capacity hint passed to the ArrayListSupplier for each key's value list.
     */
    public final int expectedValuesPerKey;

    public ListMultimapBuilderImpl(MultimapBuilder.MultimapBuilderWithKeys keys, int expectedValuesPerKey) {
        this.keys = keys;
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    @Override
    public ListMultimap build() {
        return Multimaps.newListMultimap(this.keys.createMap(),
                new MultimapBuilder.ArrayListSupplier(this.expectedValuesPerKey));
    }
}
