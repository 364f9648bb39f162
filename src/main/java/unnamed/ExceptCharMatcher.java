/*
 * CharMatcher that matches every char except one. It simplifies and, or and negate when the other
 * matcher's answer for the excluded char decides the result.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.annotations.GwtIncompatible;
import com.google.api.client.repackaged.com.google.common.base.CharMatcher;

import java.util.BitSet;

public final class ExceptCharMatcher extends CharMatcher.c {
    public final char match;

    public ExceptCharMatcher(String description, char match) {
      super(description);
      this.match = match;
    }

    @Override
    public boolean matches(char c) {
      return c != match;
    }

    @Override
    public CharMatcher and(CharMatcher o) {
      // If o does not match the excluded char, then every char o matches is already matched here,
      // so o itself is the intersection.
      return o.matches(match) ? super.and(o) : o;
    }

    @Override
    public CharMatcher or(CharMatcher o) {
      // If o covers the excluded char, the union covers every char, so the result is ANY.
      return o.matches(match) ? ANY : this;
    }

    @GwtIncompatible("java.util.BitSet")
    @Override
    public void setBits(BitSet table) {
      // The two ranges set every bit except the one at match. For match 97, bits 0 to 96 and 98 to
      // 65535 are set.
      table.set(0, match);
      table.set(match + 1, Character.MAX_VALUE + 1);
    }

    @Override
    public CharMatcher negate() {
      // The complement of "all but one char" is that one char.
      return is(match);
    }
}
