/*
 * Matches any char between the two bounds, both bounds included, and marks the same range in a
 * BitSet lookup table.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.annotations.GwtIncompatible;
import com.google.api.client.repackaged.com.google.common.base.CharMatcher;

import java.util.BitSet;

public final class RangeCharMatcher extends CharMatcher.c {
  public final char startInclusive;
  public final char endInclusive;

  public RangeCharMatcher(String description, char startInclusive, char endInclusive) {
    super(description);
    this.startInclusive = startInclusive;
    this.endInclusive = endInclusive;
  }

  @Override
  public boolean matches(char c) {
    return startInclusive <= c && c <= endInclusive;
  }

  @GwtIncompatible("java.util.BitSet")
  @Override
  public void setBits(BitSet table) {
    // BitSet.set takes an exclusive end, hence the +1; bounds 'a' and 'z' set bits 97 through 122.
    table.set(startInclusive, endInclusive + 1);
  }
}
