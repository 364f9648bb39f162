/*
 * Iterator over a map entry iterator that returns each entry's value as a Collection.
 */
package unnamed;

import com.google.common.collect.MapConstraints;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapValuesIterator implements Iterator {
  public final MapConstraints.b constraints;
  public final Iterator iterator;

  public MapValuesIterator(
          MapConstraints.b constraints, Iterator iterator) {
    this.constraints = constraints;
    this.iterator = iterator;
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public Collection next() {
    // A value that is not a Collection throws ClassCastException.
    return (Collection) ((Map.Entry) iterator.next()).getValue();
  }

  @Override
  public void remove() {
    // Removal goes to the entry iterator, which removes the whole entry.
    iterator.remove();
  }
}
