/*
 * Guava ordering that compares two iterables element by element using a supplied element ordering.
 * The first unequal pair decides; if every pair matches until one side runs out, the shorter side
 * sorts first. equals and hashCode depend only on the element ordering.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Iterator;

@GwtCompatible(serializable = true)
public final class LexicographicalOrdering<T>
  extends Ordering<Iterable<T>>
  implements Serializable
{
  public final Ordering<? super T> elementOrder;
  
  public LexicographicalOrdering(Ordering<? super T> elementOrder)
  {
    this.elementOrder = elementOrder;
  }
  
  @Override
  public int compare(Iterable<T> left, Iterable<T> right)
  {
    Iterator<T> leftIterator = left.iterator();
    Iterator<T> rightIterator = right.iterator();
    while (leftIterator.hasNext())
    {
      if (!rightIterator.hasNext()) {
        // Right ran out while left still has elements, so left is longer: [1, 2] against [1] gives
        // 1.
        return 1;
      }
      int result = this.elementOrder.compare(leftIterator.next(), rightIterator.next());
      if (result != 0) {
        return result;
      }
    }
    if (rightIterator.hasNext()) {
      // Left ran out first: [1] against [1, 2] gives -1; equal lengths with all pairs equal fall
      // through to 0.
      return -1;
    }
    return 0;
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if (object instanceof LexicographicalOrdering)
    {
      LexicographicalOrdering other = (LexicographicalOrdering) object;
      return this.elementOrder.equals(other.elementOrder);
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    // XOR with a fixed constant keeps this hash apart from the element ordering's own hash.
    return this.elementOrder.hashCode() ^ 0x7BB78CF5;
  }
  
  @Override
  public String toString()
  {
    return this.elementOrder + ".lexicographical()";
  }
}
