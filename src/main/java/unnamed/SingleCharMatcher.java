/*
 * Character matcher for a single character whose combinators take shortcuts wherever the result is
 * already known.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.CharMatcher;

import java.util.BitSet;

/** Matches exactly one character. */
public final class SingleCharMatcher extends CharMatcher.c {
  public final char matchChar;

  public SingleCharMatcher(String reifiedType, char match) {
    super(reifiedType);
    this.matchChar = match;
  }

  @Override
  public boolean matches(char c) {
    return c == matchChar;
  }

  @Override
  public String replaceFrom(CharSequence sequence, char replacement) {
    return sequence.toString().replace(matchChar, replacement);
  }

  @Override
  public CharMatcher and(CharMatcher other) {
    // The intersection is this character if other matches it too; otherwise it matches nothing.
    return other.matches(matchChar) ? this : NONE;
  }

  @Override
  public CharMatcher or(CharMatcher other) {
    // If other already matches the character, other alone is the union.
    return other.matches(matchChar) ? other : super.or(other);
  }

  @Override
  public CharMatcher negate() {
    return isNot(matchChar);
  }

  @GwtIncompatible("java.util.BitSet")
  @Override
  public void setBits(BitSet table) {
    // Precomputed tables get exactly one bit set, at the character's code.
    table.set(matchChar);
  }
}
