/*
 * Yields the lines of a LineIterable's source one at a time. The constructor gets an iterator of
 * pieces from a split over the whole source, and computeNext hands those pieces out until none
 * remain.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.io.CharSource;

import java.util.Iterator;

public class SplitLinesIterator extends AbstractIterator<String> {
    public final LineIterable source;
    public Iterator<String> lines;

    public SplitLinesIterator(LineIterable iterable) {
        this.source = iterable;
        this.lines = CharSource.a.a().split(CharSource.a.a(iterable.source)).iterator();
    }

    @Override
    public String computeNext() {
        if (!this.lines.hasNext()) {
            return endOfData();
        }
        String next = this.lines.next();
        // a trailing empty piece after the last line break is not a line
        if (this.lines.hasNext() || next.length() != 0) {
            return next;
        }
        return endOfData();
    }
}
