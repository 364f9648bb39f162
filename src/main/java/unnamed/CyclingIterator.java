/*
 * Loops endlessly over an Iterable by asking it for a fresh iterator whenever the current one is
 * exhausted, so iteration ends only when a fresh iterator is itself empty. remove() deletes
 * through whichever iterator produced the last element.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CyclingIterator implements Iterator {
        public Iterator currentIterator = Iterators.emptyIterator();
        public Iterator lastIterator;
        public final Iterable iterable;

        public CyclingIterator(Iterable iterable) {
            this.iterable = iterable;
        }

        /**
         * Starting from the empty iterator, the first call always fetches iterable.iterator(); for
         * an empty iterable this returns false.
         */
        @Override
        public boolean hasNext() {
            if(!this.currentIterator.hasNext()) {
                this.currentIterator = iterable.iterator();
            }

            return this.currentIterator.hasNext();
        }

        @Override
        public Object next() {
            if(!this.hasNext()) {
                throw new NoSuchElementException();
            } else {
                this.lastIterator = this.currentIterator;
                return this.currentIterator.next();
            }
        }

        @Override
        public void remove() {
            // lastIterator is cleared after each removal, so a second remove() without an
            // intervening next() fails this check.
            CollectPreconditions.checkRemoveAllowed(this.lastIterator != null);
            this.lastIterator.remove();
            this.lastIterator = null;
        }
    }
