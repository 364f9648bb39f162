package unnamed;

import com.google.zxing.pdf417.PDF417Common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a count of the number of times that it has seen different values, and allows the caller
 * to retrieve the values seen most often.
 *
 */
public final class FrequencyCounter {

  public final Map<Integer, Integer> counts = new HashMap<>();

  /**
   * Returns null for a key that was never incremented.
   */
  public Integer getCount(int key) {
    return counts.get(key);
  }

  /**
   * Returns every key tied for the highest count, in map iteration order; an empty counter gives
   * no keys. Example: {3:2, 7:5, 9:5} gives 7 and 9.
   */
  public int[] getMostFrequent() {
    Collection<Integer> mostFrequentKeys = new ArrayList<>();
    int highestValueSeen = -1;

    for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
      // A strictly higher count drops the earlier keys; an equal count falls through and is added
      // below.
      if (entry.getValue() > highestValueSeen) {
        highestValueSeen = entry.getValue();
        mostFrequentKeys.clear();
      }
      if (entry.getValue() == highestValueSeen) {
        mostFrequentKeys.add(entry.getKey());
      }
    }

    return PDF417Common.toIntArray(mostFrequentKeys);
  }

  public void increment(int key) {
    Integer currentCount = counts.get(key);
    if (currentCount == null) {
      currentCount = 0;
    }
    counts.put(key, currentCount + 1);
  }

}
