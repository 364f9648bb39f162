/*
 * Iterable whose iterator method returns IteratorSupport.emptyIterator, for callers needing an
 * empty sequence.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyObjectIterable implements Iterable<Object> {
  @Override
  public final Iterator<Object> iterator() {
    return IteratorSupport.emptyIterator();
  }
}
