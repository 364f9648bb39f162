/*
 * Iterator over multiset entries that forwards to a wrapped iterator and remembers the last entry
 * it returned, so remove can drop that element entirely from the ConcurrentHashMultiset by setting
 * its count to 0.
 */
package unnamed;

import com.google.common.collect.ConcurrentHashMultiset;
import com.google.common.collect.ForwardingIterator;
import com.google.common.collect.Multiset;

import java.util.Iterator;

public class MultisetEntryIterator2 extends ForwardingIterator
{
  public Multiset.Entry lastEntry;
  public final ConcurrentHashMultiset multiset;
  public final Iterator iterator;
  
  public MultisetEntryIterator2(ConcurrentHashMultiset multiset, Iterator iterator)
  {
    super();
    this.multiset = multiset;
    this.iterator = iterator;
  }
  
  @Override
  public Iterator delegate()
  {
    return this.iterator;
  }
  
  @Override
  public Multiset.Entry next()
  {
    this.lastEntry = (Multiset.Entry) super.next();
    return this.lastEntry;
  }
  
  @Override
  public void remove()
  {
    // remove is allowed once per next; calling it before any next or twice in a row fails this
    // check.
    IteratorChecks.checkRemove(this.lastEntry != null);
    this.multiset.setCount(this.lastEntry.getElement(), 0);
    this.lastEntry = null;
  }
}
