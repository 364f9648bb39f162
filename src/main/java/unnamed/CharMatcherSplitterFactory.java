/*
 * Supplies a Splitter strategy that turns each input sequence into a MatcherSplittingIterator. The
 * iterator receives this factory, and so its matcher, along with the splitter and the text.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.CharMatcher;
import com.google.api.client.repackaged.com.google.common.base.Splitter;

public final class CharMatcherSplitterFactory implements Splitter.b {
    public final CharMatcher matcher;

    public CharMatcherSplitterFactory(CharMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public Splitter.a a(Splitter splitter, CharSequence sequence)
    {
        return new MatcherSplittingIterator(this, splitter, sequence);
    }
}
