/*
 * Read-only set view over the stored sets that computes each answer from them on demand instead of
 * holding its own copy.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Set;

public final class UnionSetView extends Sets.SetView {
  public final Set thirdSet;
  public final Set secondSet;
  public final Set firstSet;

  public UnionSetView(Set thirdSet, Set secondSet, Set firstSet) {
    super(null);
    this.thirdSet = thirdSet;
    this.secondSet = secondSet;
    this.firstSet = firstSet;
  }

  @Override
  public Iterator iterator() {
    // Walks thirdSet and then secondSet; the unmodifiable wrapper makes remove throw
    // UnsupportedOperationException.
    return Iterators.unmodifiableIterator(Iterators.concat(thirdSet.iterator(),
        secondSet.iterator()));
  }

  @Override
  public int size() {
    // Plain sum of the two sizes, with no check for elements the sets share.
    return thirdSet.size() + secondSet.size();
  }

  @Override public boolean isEmpty() {
    return thirdSet.isEmpty() && firstSet.isEmpty();
  }

  @Override public boolean contains(Object element) {
    return thirdSet.contains(element) || firstSet.contains(element);
  }

  @Override
  public Set copyInto(Set set) {
    // Adds thirdSet and then firstSet into the caller's set and returns that same set.
    set.addAll(thirdSet);
    set.addAll(firstSet);
    return set;
  }

  @Override public ImmutableSet immutableCopy() {
    return new ImmutableSet.Builder().addAll(thirdSet).addAll(firstSet).build();
  }
}
