/*
 * Wraps an Iterator as a Guava UnmodifiableIterator. hasNext and next are passed straight through,
 * and remove is left to the base class, which throws UnsupportedOperationException.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

public final class UnmodifiableIteratorWrapper
        extends UnmodifiableIterator {
    public final Iterator iterator;

    public UnmodifiableIteratorWrapper(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext()
    {
        return this.iterator.hasNext();
    }

    @Override
    public Object next()
    {
        return this.iterator.next();
    }
}
