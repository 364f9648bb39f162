/*
 * Multiset entry over a TreeMultiset node: the element comes straight from the node, and getCount
 * consults the multiset only when the node gives 0.
 */
package unnamed;

import com.google.common.collect.Multisets;
import com.google.common.collect.TreeMultiset;

public class TreeMultisetEntry extends Multisets.a {
    public final TreeMultiset multiset;
    public final TreeMultiset.b entry;

    public TreeMultisetEntry(TreeMultiset multiset, TreeMultiset.b entry) {
      super();
      this.multiset = multiset;
      this.entry = entry;
    }

    @Override
    public Object getElement() {
      return entry.getElement();
    }

    // falls back to the multiset's count when the node reports none
    @Override
    public int getCount() {
      int count = entry.getCount();
      if (count == 0) {
        // The lookup is by element, so the result is whatever count the multiset currently holds
        // for it.
        return multiset.count(getElement());
      } else {
        return count;
      }
    }
  }
