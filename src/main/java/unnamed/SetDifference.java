/*
 * A view of the included set's elements that pass a predicate. contains and isEmpty are answered
 * from the two sets directly, and size is found by walking the filtered iterator.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Set;

public final class SetDifference extends Sets.SetView {
    public final Set included;
    public final Predicate inExcluded;
    public final Set excluded;

    public SetDifference(Set included, Predicate inExcluded, Set excluded) {
        super(null);
        this.included = included;
        this.inExcluded = inExcluded;
        this.excluded = excluded;
    }

    @Override
    public boolean contains(Object element) {
        return this.included.contains(element) && !this.excluded.contains(element);
    }

    @Override
    public boolean isEmpty() {
        // True when every included element is also in excluded; an empty included set gives true.
        return this.excluded.containsAll(this.included);
    }

    @Override
    public Iterator iterator() {
        return Iterators.filter(this.included.iterator(), this.inExcluded);
    }

    @Override
    public int size() {
        // Counts by iterating, so each call takes time linear in the included set and reflects its
        // current contents.
        return Iterators.size(iterator());
    }
}
