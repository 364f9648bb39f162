/*
 * Flattens an iterator of iterators into one sequence. hasNext skips past empty inner iterators,
 * next records which inner iterator produced each element, and remove forwards to that one.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatenatedIterator
        implements Iterator {
    public Iterator last;
    public final Iterator outer;
    public Iterator current;

    public ConcatenatedIterator(Iterator outer) {
        this.outer = outer;
        this.current = Iterators.emptyIterator();
    }

    @Override
    public boolean hasNext() {
        boolean currentHasNext;
        // Loops until an inner iterator has an element or the outer runs out, e.g. an outer
        // yielding an empty iterator then one holding a makes current the second before returning
        // true.
        while (!(currentHasNext = ((Iterator) Preconditions.checkNotNull(this.current)).hasNext()) && this.outer.hasNext()) {
            this.current = (Iterator) this.outer.next();
        }
        return currentHasNext;
    }

    @Override
    public Object next() {
        if (this.hasNext()) {
            this.last = this.current;
            return this.current.next();
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        dp.a(this.last != null);
        this.last.remove();
        // Clearing last means a second remove without a fresh next finds it null.
        this.last = null;
    }
}
