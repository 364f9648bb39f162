/*
 * Iterates the entries of a combined multiset lazily, taking counts from the owner's two
 * multisets. Every element of the first iterator is returned with its two counts added together.
 * After that, only the elements of the second iterator that the first multiset lacks are returned.
 * For example, first {a:2} and second {a:1, b:3} yield a:3, then b:3.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.util.Iterator;

public class CombinedEntryIterator extends AbstractIterator {
    public final Iterator firstIterator;
    public final Iterator secondIterator;
    public final CombinedMultiset owner;

    public CombinedEntryIterator(CombinedMultiset owner, Iterator firstIterator, Iterator secondIterator) {
        super();
        this.owner = owner;
        this.firstIterator = firstIterator;
        this.secondIterator = secondIterator;
    }

    @Override
    public Multiset.Entry computeNext() {
        if (this.firstIterator.hasNext()) {
            Multiset.Entry firstEntry = (Multiset.Entry) this.firstIterator.next();
            Object element = firstEntry.getElement();
            // The count of an element that is absent from the second multiset adds zero.
            return Multisets.immutableEntry(element, firstEntry.getCount() + this.owner.secondMultiset.count(element));
        }
        // A while loop is used because elements already returned in the first phase must be
        // skipped, not ended on.
        while (this.secondIterator.hasNext()) {
            Multiset.Entry secondEntry = (Multiset.Entry) this.secondIterator.next();
            Object element = secondEntry.getElement();
            if (!this.owner.firstMultiset.contains(element)) {
                return Multisets.immutableEntry(element, secondEntry.getCount());
            }
        }
        // Tells AbstractIterator that iteration is finished, so computeNext is not called again.
        return (Multiset.Entry) endOfData();
    }
}
