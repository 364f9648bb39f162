package unnamed;

import com.google.common.collect.Multisets;

import java.util.Map;

/** A multiset entry that mirrors the contents of the entry it is based on. */
public class EntryMultisetEntry extends Multisets.a {
  public final MultisetEntryIterator owner;
  public final Map.Entry entry;

  public EntryMultisetEntry(MultisetEntryIterator owner, Map.Entry entry) {
    super();
    this.owner = owner;
    this.entry = entry;
  }

  @Override
  public int getCount() {
    // The entry value must be a MutableInteger, or the cast throws.
    MutableInteger value = (MutableInteger) entry.getValue();
    if (value == null || value.getValue() == 0) {
      // The entry has been cleared; fall back to the count still held in the backing map.
      MutableInteger count = (MutableInteger) owner.owner.backingMap.get(getElement());
      if (count != null) {
        return count.getValue();
      }
    }
    // A null counter with no count in the backing map reports 0.
    return (value == null) ? 0 : value.getValue();
  }

  @Override
  public Object getElement() {
    return entry.getKey();
  }
}
