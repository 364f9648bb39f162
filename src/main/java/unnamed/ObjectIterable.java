package unnamed;

import java.util.Iterator;

/**
 * Iterable holding one object; each iterator call makes a fresh ObjectIterator over this instance.
 */
public final class ObjectIterable implements Iterable {
    public final Object value;

    public ObjectIterable(Object value2) {
        this.value = value2;
    }

    @Override
    public Iterator iterator() {
        return new ObjectIterator(this);
    }
}
