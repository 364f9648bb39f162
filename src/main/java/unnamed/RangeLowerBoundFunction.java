/*
 * Guava Function that returns a Range's lowerBound Cut, read straight from the field.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Range;

public final class RangeLowerBoundFunction implements Function<Range, Cut> {
    @Override
    public Cut apply(Range range) {
        return range.lowerBound;
    }
}
