/*
 * A key-set view over the map held by a MapViews.KeySet. Iteration goes through KeyIterator, and
 * the size is found by walking that iterator. Bulk removals become removeIf calls on the outer map
 * with a collection-membership predicate.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends Maps.e {
    public final MapViews.KeySet backingMap;
    public KeySetView(final MapViews.KeySet backingMap){
        this.backingMap=backingMap;
    }
    @Override
    public Map map()
    {
        return backingMap;
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this);
    }

    @Override
    public int size() {
        // The count is made by iterating, so every call costs time proportional to the number of
        // elements visited.
        return Iterators.size(iterator());
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean removeAll(Collection collection) {
        return backingMap.outer.removeIf(Predicates.in(collection));
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean retainAll(Collection collection) {
        // retainAll negates the membership predicate, so everything not contained in the given
        // collection is removed.
        return backingMap.outer.removeIf(Predicates.not(Predicates.in(collection)));
    }
}
