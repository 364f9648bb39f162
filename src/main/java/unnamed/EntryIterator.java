/*
 * Iterates a ListMap's entries in two phases: first its entry list by index, then its overflow map
 * through a lazily created iterator. remove() is allowed once per next() call and removes from
 * whichever phase is current.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
  public boolean canRemove;
  public Iterator entryIter;
  public ListMap map;
  public int index;

  public EntryIterator(ListMap map) {
    this.map = map;
    // The index starts at -1, so the first next() lands on 0.
    index = -1;
  }

  public EntryIterator(ListMap map, ListMapAccessor accessor) {
    this(map);
  }

  public final Iterator entryIterator() {
    if (entryIter == null) {
      // The overflow iterator is created on first use and then reused, so its position carries
      // over between calls.
      entryIter = ListMap.getOverflowEntries(map).entrySet().iterator();
    }
    return entryIter;
  }

  @Override
  public boolean hasNext() {
    return (index + 1 < ListMap.getEntryList(map).size())
        || (!ListMap.getOverflowEntries(map).isEmpty() && entryIterator().hasNext());
  }

  @Override
  public Object next() {
    canRemove = true;
    if (++index < ListMap.getEntryList(map).size()) {
      return (Map.Entry) ListMap.getEntryList(map).get(index);
    } else {
      return (Map.Entry) entryIterator().next();
    }
  }

  @Override
  public void remove() {
    if (!canRemove) {
      throw new IllegalStateException("remove() was called before next()");
    }
    canRemove = false;
    ListMap.checkMutable(map);
    if (index < ListMap.getEntryList(map).size()) {
      // Removing shifts later entries down by one. Decrementing the index makes the next call to
      // next() return the entry that moved into this slot.
      ListMap.removeEntryAt(map, index--);
    } else {
      entryIterator().remove();
    }
  }
}
