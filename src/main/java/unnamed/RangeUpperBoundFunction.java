/*
 * Maps each Range to its upperBound Cut by reading the field directly.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Range;

public final class RangeUpperBoundFunction implements Function<Range, Cut> {
   @Override
   public Cut apply(Range range) {
      return range.upperBound;
   }
}
