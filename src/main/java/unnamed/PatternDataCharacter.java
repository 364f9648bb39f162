/*
 * ZXing RSS DataCharacter that also carries the FinderPattern it was built with and a counter.
 */
package unnamed;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class PatternDataCharacter extends  DataCharacter{
    public final FinderPattern pattern;
    /**
     * Starts at 0, and each increment call adds one.
     */
    public       int           count;

    public PatternDataCharacter(int i, int i2, FinderPattern finderPattern) {
        super(i, i2);
        pattern = finderPattern;
    }

    public int getCount() {
        return count;
    }

    public FinderPattern getPattern() {
        return pattern;
    }

    public void increment() {
        count++;
    }
}
