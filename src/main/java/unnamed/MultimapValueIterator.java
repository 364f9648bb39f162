/*
 * List iterator over a multimap's entries that hands out only their values: transform maps each
 * underlying Map.Entry to its getValue() result. set passes the new value to the node given at
 * construction, and the owner multimap reference is kept beside it.
 */
package unnamed;

import com.google.common.collect.LinkedListMultimap;

import java.util.ListIterator;
import java.util.Map;

public class MultimapValueIterator
        extends ListIteratorBase {

    @Override
    public void set(Object value) {
        node.a(value);
    }

    @Override
    public Object transform(Object entry) {
         return valueOf((Map.Entry) entry);
    }

    public Object valueOf(Map.Entry entry) {
        return entry.getValue();
    }

    public MultimapValueIterator(OwnerMultimap ownerMultimap,
                                     ListIterator iterator,
                                     LinkedListMultimap.d node) {
        super(iterator);
        owner = ownerMultimap;

        this.node = node;
    }

    public final LinkedListMultimap.d node;
    public final OwnerMultimap owner;
}
