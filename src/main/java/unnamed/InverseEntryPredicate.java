/*
 * Adapts a predicate over map entries so that it sees each entry with key and value swapped: the
 * entry ("a", 1) is tested as (1, "a").
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

import java.util.Map;

public final class InverseEntryPredicate
        implements Predicate {

    public InverseEntryPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    public boolean apply(Map.Entry input) {
        return predicate.apply(Maps.immutableEntry(input.getValue(), input.getKey()));
    }

    @Override
    public boolean apply(Object o) {
        // An argument that is not a Map.Entry fails the cast with ClassCastException.
        return apply((Map.Entry) o);
    }

    public final Predicate predicate;
}
