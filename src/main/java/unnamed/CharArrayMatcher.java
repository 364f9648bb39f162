/*
 * A Guava character matcher that accepts exactly the characters in a given array.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.CharMatcher;

import java.util.Arrays;
import java.util.BitSet;

public final class CharArrayMatcher extends CharMatcher {
    // Expected to be sorted, as matches() uses a binary search.
    public final char[] chars;

    public CharArrayMatcher(String description, char[] chars) {
        super(description);
        this.chars = chars;
    }

    @Override
    public boolean matches(char c) {
        // binarySearch returns a non-negative index only when c is found, and on an unsorted array
        // its result is undefined.
        return Arrays.binarySearch(chars, c) >= 0;
    }

    @Override
    @GwtIncompatible("java.util.BitSet")
    public void setBits(BitSet table) {
        // Each listed char's code is set as a bit index, and duplicates simply set the same bit
        // again.
        for (char c : chars) {
            table.set(c);
        }
    }
}
