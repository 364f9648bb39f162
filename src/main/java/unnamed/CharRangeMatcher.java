/*
 * A CharMatcher that accepts every char from rangeStart through rangeEnd, both ends included; if
 * rangeStart is greater than rangeEnd it matches nothing.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.CharMatcher;

import java.util.BitSet;

public final class CharRangeMatcher extends CharMatcher.c {
    public final char rangeStart;
    public final char rangeEnd;

    public CharRangeMatcher(String description, char rangeStart, char rangeEnd) {
        super(description);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public boolean matches(char c) {
        return rangeStart <= c && c <= rangeEnd;
    }

    @Override
    @GwtIncompatible("java.util.BitSet")
    public void setBits(BitSet table) {
        // BitSet.set takes an exclusive end, hence rangeEnd + 1: for 'a' to 'z' it sets bits 97
        // through 122.
        table.set(rangeStart, rangeEnd + 1);
    }
}
