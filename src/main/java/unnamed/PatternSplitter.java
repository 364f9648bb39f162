package unnamed;

import com.google.common.base.Splitter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splitting strategy backed by a regular expression. For each text it makes a new matcher and
 * passes it, along with the splitter and the text, to RegexSplitIterator2.
 */
public final class PatternSplitter implements Splitter.b {
    public final Pattern pattern;

    public PatternSplitter(Pattern pattern2) {
        this.pattern = pattern2;
    }

    @Override
    public Splitter.a a(Splitter splitter, CharSequence toSplit) {
        Matcher matcher = this.pattern.matcher(toSplit);
        return new RegexSplitIterator2(this, splitter, toSplit, matcher);
    }
}
