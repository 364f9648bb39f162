/*
 * Iterates the entries of a multiset difference. For each source entry it subtracts that element's
 * count in the subtrahend, and it yields only positive remainders as immutable entries.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.util.Iterator;

public class ExcessEntryIterator<E> extends AbstractIterator<Multiset.Entry<E>> {
    public final Iterator<Multiset.Entry<E>> iterator;
    public final DifferenceMultiset multiset;

    public ExcessEntryIterator(DifferenceMultiset multiset1, Iterator<Multiset.Entry<E>> entryIterator) {
        multiset = multiset1;
        iterator = entryIterator;
    }

    @Override
    public Multiset.Entry<E> computeNext() {
        while (iterator.hasNext()) {
            Multiset.Entry entry = (Multiset.Entry) iterator.next();
            E e = (E) entry.getElement();
            // For example, a count of 5 against 2 in the subtrahend yields 3, while 2 against 5
            // gives -3 and the element is skipped.
            int count = entry.getCount() - multiset.subtrahend.count(e);
            if (count > 0) {
                return Multisets.immutableEntry(e, count);
            }
        }
        // Tells AbstractIterator the iteration is finished once the source has no more entries.
        return (Multiset.Entry) endOfData();
    }
}
