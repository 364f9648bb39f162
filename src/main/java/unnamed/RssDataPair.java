/*
 * Immutable holder for a left and right data character and a finder pattern. Equality and hashing
 * tolerate nulls. The complete flag is stored but ignored by equals, hashCode and toString.
 */
package unnamed;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

/** Encapsulates a pair of expanded RSS data characters.  */
public final class RssDataPair {

  public final DataCharacter left;
  public final DataCharacter right;
  public final FinderPattern finderPattern;
  public final boolean complete;

  public RssDataPair(DataCharacter left, DataCharacter right, FinderPattern finderPattern, boolean complete) {
    this.left = left;
    this.right = right;
    this.finderPattern = finderPattern;
    this.complete = complete;
  }

  public static int hashNullable(Object o) {
    return o == null ? 0 : o.hashCode();
  }

  /**
   * Two nulls are equal, while a null and a non-null are unequal whichever side holds the null.
   */
  public static boolean equalsNullable(Object a, Object b) {
    if (a == null) {
      return b == null;
    }
    return a.equals(b);
  }

  public DataCharacter getLeft() {
    return left;
  }

  public DataCharacter getRight() {
    return right;
  }

  public FinderPattern getFinderPattern() {
    return finderPattern;
  }

  public boolean mustBeLast() {
    return right == null;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof RssDataPair)) {
      return false;
    }
    RssDataPair that = (RssDataPair) o;
    // Compares fields with equalsNullable so that a pair with no right character can still equal
    // another such pair.
    return equalsNullable(left, that.left) &&
           equalsNullable(right, that.right) &&
           equalsNullable(finderPattern, that.finderPattern);
  }

  @Override
  public int hashCode() {
    // XOR makes the hash symmetric: swapping left and right gives the same hash even when equals
    // returns false. A pair whose three fields are all null hashes to 0.
    return hashNullable(left) ^ hashNullable(right) ^ hashNullable(finderPattern);
  }

  @Override
  public String toString() {
    // Prints only the finder pattern's value; with no pattern the text ends in ": null ]".
    return "[ " + left + " , " + right + " : " +
      (finderPattern == null ? "null" : finderPattern.getValue()) + " ]";
  }

}
