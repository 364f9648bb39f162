/*
 * Adapts an Enumeration to an Iterator: hasNext and next forward to hasMoreElements and
 * nextElement, and remove stays unsupported through UnmodifiableIterator.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Enumeration;

public final class EnumerationIterator<T> extends UnmodifiableIterator<T> {

    public final Enumeration<T> enumeration;

    public EnumerationIterator(final Enumeration<T> enumeration) {
        this.enumeration = enumeration;
    }

    @Override
    public boolean hasNext() {
        return enumeration.hasMoreElements();
    }

    @Override
    public T next() {
        // Once the enumeration is used up, the NoSuchElementException from nextElement passes
        // through unchanged.
        return enumeration.nextElement();
    }
}
