/*
 * Map entry wrapper that forwards every call to the wrapped entry except getValue. getValue treats
 * the value as a Collection and returns it filtered through FilteredCollections.filterByType with
 * a KeyCheckingTransformer bound to this entry.
 */
package unnamed;

import com.google.common.collect.ForwardingMapEntry;
import com.google.common.collect.MapConstraint;

import java.util.Collection;
import java.util.Map;

public final class ConstrainedMapEntry extends ForwardingMapEntry {

    public final Map.Entry entry;
    public final MapConstraint constraint;

    /**
     * Instantiates a new Constrained map entry.
     * @param entry the entry
     * @param constraint the constraint
     */
    public ConstrainedMapEntry(Map.Entry entry, MapConstraint constraint)
    {
        this.entry = entry;
        this.constraint = constraint;
    }

    @Override
    public Map.Entry delegate()
    {
        return entry;
    }

    @Override
    public Collection getValue()
    {
        // The cast throws ClassCastException when the wrapped value is not a Collection.
        return FilteredCollections.filterByType((Collection)entry.getValue(), new KeyCheckingTransformer(this));
    }

}
