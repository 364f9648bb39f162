package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.util.Iterator;

/**
 * Iterates the entries of the first iterator with the larger of both counts,
 * then the entries of the second iterator whose elements the first multiset
 * does not contain.
 */
public class MultisetUnionIterator extends AbstractIterator {
    public final UnionMultiset owner;
    public final Iterator firstIterator;
    public final Iterator secondIterator;

    public MultisetUnionIterator(UnionMultiset owner, Iterator firstIterator, Iterator secondIterator) {
        super();
        this.owner = owner;
        this.firstIterator = firstIterator;
        this.secondIterator = secondIterator;
    }

    @Override
    public Multiset.Entry computeNext() {
        if (firstIterator.hasNext()) {
            Multiset.Entry firstElement = (Multiset.Entry) firstIterator.next();
            Object elem = firstElement.getElement();
            // Shared elements use the larger count. Example: first {a×2}, second {a×3, b} gives
            // a×3, then b.
            return Multisets.immutableEntry(elem, Math.max(firstElement.getCount(),
                    owner.second.count(elem)));
        }

        while (secondIterator.hasNext()) {
            Multiset.Entry entry = (Multiset.Entry) secondIterator.next();
            Object elem = entry.getElement();
            // Elements already in the first multiset were returned above, so they are skipped
            // here.
            if (!owner.first.contains(elem)) {
                return Multisets.immutableEntry(elem, entry.getCount());
            }
        }
        return (Multiset.Entry) endOfData();
    }
}
