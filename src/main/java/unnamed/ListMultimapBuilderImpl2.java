/*
 * Builds a list multimap: the backing map comes from the stored key builder's createMap, and
 * MultimapBuilder.e.a() is passed as the supplier of each key's value list.
 */
package unnamed;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.Multimaps;

public class ListMultimapBuilderImpl2 extends MultimapBuilder.ListMultimapBuilder
{

    public ListMultimapBuilderImpl2(MultimapBuilder.MultimapBuilderWithKeys keysBuilder)
    {
        this.keysBuilder = keysBuilder;
    }

    @Override
    public ListMultimap build()
    {
        return Multimaps.newListMultimap(keysBuilder.createMap(), MultimapBuilder.e.a());
    }

    public final MultimapBuilder.MultimapBuilderWithKeys keysBuilder;
}
