/*
 * Live view of one multiset minus another: an element's count is its minuend count less its
 * subtrahend count, floored at zero.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Multiset;

import java.util.Iterator;

public final class DifferenceMultiset extends AbstractMultisetView {
   public final Multiset minuend;
   public final Multiset subtrahend;

   public DifferenceMultiset(Multiset minuend, Multiset subtrahend) {
      this.minuend = minuend;
      this.subtrahend = subtrahend;
   }

   @Override
   public int count(Object element) {
      int count = this.minuend.count(element);
      // Example: minuend 3 and subtrahend 5 give 0; minuend 3 and subtrahend 1 give 2. A zero
      // minuend count skips the subtrahend lookup.
      return count == 0 ? 0 : Math.max(0, count - this.subtrahend.count(element));
   }

   @Override
   public int distinctElements() {
      // Counts by walking the whole entry iterator, so each call costs a full pass over the
      // minuend's entries.
      return Iterators.size(this.entryIterator());
   }

   @Override
   public Iterator entryIterator() {
      final Iterator iterator = this.minuend.entrySet().iterator();
      return new ExcessEntryIterator(this, iterator);
   }
}
