/*
 * Iterable of strings whose iterator() builds a new SplitLinesIterator around this object each
 * time it is called.
 */
package unnamed;

import com.google.common.io.CharSource;

import java.util.Iterator;

public class LineIterable implements Iterable<String> {
    public final CharSource.a source;

    public LineIterable(CharSource.a charSource) {
        this.source = charSource;
    }

    @Override
    public Iterator<String> iterator() {
        return new SplitLinesIterator(this);
    }
}
