/*
 * Turns an iterator of Map.Entry objects into one that yields each entry's value, with hasNext
 * delegated directly. An element that is not a Map.Entry makes next throw ClassCastException.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

public final class ValueIterator extends UnmodifiableIterator {
   public final UnmodifiableIterator entryIterator;

   public ValueIterator(UnmodifiableIterator entryIterator) {
      this.entryIterator = entryIterator;
   }

   @Override
   public boolean hasNext() {
      return this.entryIterator.hasNext();
   }

   @Override
   public Object next() {
      return ((Map.Entry)this.entryIterator.next()).getValue();
   }
}
