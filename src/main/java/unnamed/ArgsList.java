/*
 * Presents two leading values followed by an array as one read-only list: index 0 is first, index
 * 1 is second, and each later index i maps to elements[i - 2].
 */
package unnamed;

import java.util.AbstractList;

public final class ArgsList extends AbstractList<Object> {
    public final Object[] elements;
    public final Object first;
    public final Object second;

    public ArgsList(Object[] rest, Object first, Object second) {
        this.elements = rest;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get(int i) {
        switch (i) {
            case 0:
                return this.first;
            case 1:
                return this.second;
            default:
                // For example, index 3 reads elements[1]; a negative index or one at or past
                // size() throws from the array access.
                return this.elements[i - 2];
        }
    }

    @Override
    public int size() {
        // The two fixed slots are always counted, so an empty elements array still gives size 2.
        return this.elements.length + 2;
    }
}
