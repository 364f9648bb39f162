/*
 * Declares a transformation that maps a value to another value of the same type.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface ElementTransform<E> {
    E transform(E e);
}
