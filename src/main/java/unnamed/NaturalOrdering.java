/*
 * Ordering that compares values by their own compareTo, rejects nulls, and is used through one
 * shared instance.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;

/**
 * An ordering that uses the natural order of the values. The ordering throws a
 * {@link NullPointerException} when passed a null parameter.
 */
@GwtCompatible(serializable = true)
public final class NaturalOrdering extends Ordering<Comparable> implements Serializable {
  public static final NaturalOrdering INSTANCE = new NaturalOrdering();

  @Override public int compare(Comparable left, Comparable right) {
    // Both arguments are checked before compareTo, so a null on either side throws
    // NullPointerException even when the other side could accept it.
    Preconditions.checkNotNull(left);
    Preconditions.checkNotNull(right);
    return left.compareTo(right);
  }

  @SuppressWarnings("unchecked")
  @Override public <S extends Comparable> Ordering<S> reverse() {
    // Returns the shared reverse-natural instance instead of wrapping this one, cast to the
    // caller's element type.
    return (Ordering) ReverseNaturalOrdering.INSTANCE;
  }

  @Override public String toString() {
    return "Ordering.natural()";
  }
}
