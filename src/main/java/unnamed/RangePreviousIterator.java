/*
 * Walks a ContiguousRange downward. The start value comes out first, then each domain.previous
 * step. Iteration ends after the value that isLowerBound matches against the range's first
 * element.
 */
package unnamed;

import com.google.common.collect.AbstractSequentialIterator;

public class RangePreviousIterator extends AbstractSequentialIterator<Comparable> {

    public final ContiguousRange range;
    public final Comparable first;

    public RangePreviousIterator(ContiguousRange range, Comparable start) {
        super(start);
        this.range = range;

        this.first = range.first();
    }

    @Override
    public Comparable computeNext(Comparable previous) {
        if (ContiguousRange.isLowerBound(previous, first)) {
            return null;
        } else {
            return range.domain.previous(previous);
        }
    }
}
