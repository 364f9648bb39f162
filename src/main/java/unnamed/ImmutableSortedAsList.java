/*
 * List view of an ImmutableSortedSet that uses the set's comparator for lookups. indexOf reuses
 * the set's binary search, and the list's own entries confirm each match.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedSet;

import java.util.Comparator;

@GwtCompatible(emulated = true)
public final class ImmutableSortedAsList<E> extends MapEntryList<E> implements SortedSetIndexed<E> {
  public ImmutableSortedAsList(ImmutableSortedSet<E> backingSet, ImmutableList<E> backingList) {
    super(backingSet, backingList);
  }

  @Override
  public ImmutableSortedSet<E> backingSet() {
    return (ImmutableSortedSet<E>) super.backingSet();
  }

  @Override
  public Comparator<? super E> comparator() {
    return backingSet().comparator();
  }

  @GwtIncompatible("ImmutableSortedSet.indexOf")
  @Override
  public int indexOf(Object target) {
    // The set finds a slot by comparator, so the equals check rejects elements that compare as
    // equal but are not equal, and those return -1.
    int index = backingSet().indexOf(target);
    return (index >= 0 && get(index).equals(target)) ? index : -1;
  }

  @Override
  public boolean contains(Object target) {
    return indexOf(target) >= 0;
  }

  @GwtIncompatible("ImmutableSortedSet.indexOf")
  @Override
  public int lastIndexOf(Object target) {
    // A sorted set holds no duplicates, so the first and last positions are the same.
    return indexOf(target);
  }

  @GwtIncompatible("super.subListUnchecked does not exist; inherited subList is valid if slow")
  @Override
  public ImmutableList<E> subListUnchecked(int fromIndex, int toIndex) {
    // The sublist is wrapped in a SortedSubset with the same comparator, so the slice keeps its
    // sorted behaviour, indexOf included.
    return new SortedSubset<E>(super.subListUnchecked(fromIndex, toIndex), comparator()).asList();
  }
}
