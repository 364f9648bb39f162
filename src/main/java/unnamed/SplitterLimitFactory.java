/*
 * Holds a limit and, on each a call, builds a new LimitSplitIterator from itself, the splitter and
 * the input.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.Splitter;

public final class SplitterLimitFactory implements Splitter.b {
    public final int limit;

    public SplitterLimitFactory(int i) {
        this.limit = i;
    }

    @Override
    public Splitter.a a(Splitter splitter, CharSequence charSequence) {
        return new LimitSplitIterator(this, splitter, charSequence);
    }
}
