/*
 * Comparator over Map.Entry objects that orders them by their Integer values in ascending order.
 */
package unnamed;

import com.google.android.gms.vision.text.TextBlock;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
  public EntryValueComparator(TextBlock block) {}

  @Override
  public final int compare(Object left, Object right) {
    Map.Entry leftEntry = (Map.Entry) left;
    Map.Entry rightEntry = (Map.Entry) right;
    Integer leftValue = (Integer) leftEntry.getValue();
    Integer rightValue = (Integer) rightEntry.getValue();
    // A null value throws NullPointerException, and equal counts compare as 0.
    return leftValue.compareTo(rightValue);
  }
}
