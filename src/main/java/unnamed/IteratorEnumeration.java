/*
 * Adapts an Iterator to the Enumeration interface, forwarding hasMoreElements to hasNext and
 * nextElement to next, along with any exceptions they throw.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

public final class IteratorEnumeration implements Enumeration {
    public final Iterator iterator;
    public IteratorEnumeration(Iterator iterator) {
        this.iterator = iterator;
    }

    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    public Object nextElement() {
        return iterator.next();
    }
}
