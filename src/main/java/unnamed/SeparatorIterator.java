/*
 * Splitter.a subclass that searches the inherited c for strategy.separator by comparing it
 * character by character at each start position. b returns the first match index, or -1 when none
 * remains. a returns the index just past a separator at the given position.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.Splitter;

public class SeparatorIterator extends Splitter.a {
    public final StringSplitStrategy strategy;

    public SeparatorIterator(StringSplitStrategy strategy, Splitter splitter, CharSequence sequence) {
        super(splitter, sequence);
        this.strategy = strategy;
    }

    @Override
    public int a(int separatorPosition) {
        return separatorPosition + strategy.separator.length();
    }

    // Finds the next occurrence of the separator at or after the given position.
    @Override
    public int b(int start) {
        int separatorLength = strategy.separator.length();
        // Starts beyond length minus separator length cannot hold a full match. For c of length 10
        // and separator "ab", start runs up to 8; an empty separator matches at once.
        int lastStart = c.length() - separatorLength;
        positions:
        while (start <= lastStart) {
            for (int offset = 0; offset < separatorLength; offset++) {
                if (c.charAt(offset + start) != strategy.separator.charAt(offset)) {
                    start++;
                    continue positions;
                }
            }
            return start;
        }
        return -1;
    }
}
