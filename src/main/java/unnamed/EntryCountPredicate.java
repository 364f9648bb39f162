/*
 * Adapts a predicate over multiset entries into one over map entries holding collections, so a
 * count-based test can filter a collection-valued map.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.util.Collection;
import java.util.Map;

public class EntryCountPredicate implements Predicate<Map.Entry<?, Collection<?>>> {
    public final MultisetMap multiMap;
    public final Predicate<? super Multiset.Entry<?>> predicate;

    public EntryCountPredicate(MultisetMap multiMap, Predicate<? super Multiset.Entry<?>> predicate) {
        this.multiMap = multiMap;
        this.predicate = predicate;
    }

    @Override
    public boolean apply(Map.Entry<?, Collection<?>> entry) {
        // Each entry is tested as an immutable multiset entry whose count is its collection's
        // size; key "a" with three values is tested as ("a", 3).
        return this.predicate.apply(Multisets.immutableEntry(entry.getKey(), entry.getValue().size()));
    }
}
