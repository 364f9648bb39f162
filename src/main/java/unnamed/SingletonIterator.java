/*
 * Iterator over exactly one element, which may be null.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.NoSuchElementException;

/**
 * An {@code Iterator} containing a single element.
 */
public final class SingletonIterator extends UnmodifiableIterator<Object> {
  public boolean done;
  public final Object element;

  public SingletonIterator(Object obj) {
    element = obj;
  }

  @Override
  public boolean hasNext() {
    return !done;
  }

  @Override
  public Object next() {
    if (done) {
      throw new NoSuchElementException();
    }
    // done flips on the first call, so the first next returns the element and any later call
    // throws NoSuchElementException.
    done = true;
    return element;
  }
}
