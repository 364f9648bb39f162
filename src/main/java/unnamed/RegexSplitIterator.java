/*
 * Splitter.a subclass that uses a regex Matcher over the input. b finds the next match at or after
 * a given position and returns its start. a returns the end of the most recent match.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.Splitter;

import java.util.regex.Matcher;

public class RegexSplitIterator extends Splitter.a {
    public final PatternSplitStrategy strategy;
    public final Matcher matcher;

    public RegexSplitIterator(PatternSplitStrategy strategy, Splitter splitter, CharSequence charSequence, Matcher matcher) {
        super(splitter, charSequence);
        this.strategy = strategy;
        this.matcher = matcher;
    }

    @Override
    public int b(int i) {
        // Returns -1 when no match remains. Because matcher.find resets and searches from i, a
        // must follow a successful b, or matcher.end throws IllegalStateException.
        return this.matcher.find(i) ? this.matcher.start() : -1;
    }

    @Override
    public int a(int i) {
        return this.matcher.end();
    }
}
