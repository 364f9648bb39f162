/*
 * Predicate on multiset entries that applies the filter's b predicate to each entry's element,
 * ignoring the count.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

public class MultisetEntryPredicate implements Predicate<Multiset.Entry> {
    public final Multisets.d filter;

    public MultisetEntryPredicate(Multisets.d filter2) {
        this.filter = filter2;
    }

    @Override
    public boolean apply(Multiset.Entry input) {
        return this.filter.b.apply(input.getElement());
    }
}
