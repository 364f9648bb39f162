/*
 * Iterates the values of a LinkedHashMultimap.b by following linked entries, starting from what
 * LinkedHashMultimap.b.a returns. It throws ConcurrentModificationException when
 * LinkedHashMultimap.b.b differs from the value recorded at creation. remove deletes the last
 * returned value through the multimap's own remove and then records the new value, so the
 * iterator's own removals do not trip the check.
 */
package unnamed;

import com.google.common.collect.LinkedHashMultimap;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class ValueIterator2 implements Iterator {
    /**
     * Entry to be returned next; it equals the multimap object itself once iteration is finished.
     */
    public LinkedHashMultimap.c nextEntry;
    public final LinkedHashMultimap.b multimap;
    public int expectedModCount;
    /**
     * Null before the first next and after each remove, which is how a repeated or premature
     * remove is detected.
     */
    public LinkedHashMultimap.a lastReturned;

    public ValueIterator2(LinkedHashMultimap.b multimap) {
        this.multimap = multimap;
        this.nextEntry = LinkedHashMultimap.b.a(multimap);
        this.expectedModCount = LinkedHashMultimap.b.b(multimap);
    }

    public final void checkForComodification() {
        if (LinkedHashMultimap.b.b(this.multimap) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        checkForComodification();
        // The set itself marks the end of its linked entries
        return this.nextEntry != this.multimap;
    }

    @Override
    public Object next() {
        // hasNext also runs the comodification check, so a concurrent change raises
        // ConcurrentModificationException even at the end of iteration.
        if (hasNext()) {
            LinkedHashMultimap.a entry = (LinkedHashMultimap.a) this.nextEntry;
            Object result = entry.getValue();
            this.lastReturned = entry;
            // The position moves on before returning, so removing lastReturned afterwards does not
            // lose the iterator's place.
            this.nextEntry = entry.b();
            return result;
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        checkForComodification();
        // Calling remove twice in a row, or before any next, fails here through
        // CollectPreconditions.checkRemove.
        CollectPreconditions.checkRemove(this.lastReturned != null);
        this.multimap.remove(this.lastReturned.getValue());
        this.expectedModCount = LinkedHashMultimap.b.b(this.multimap);
        this.lastReturned = null;
    }
}
