/*
 * Iterator over at most one element: the value stored under owner.key in owner.multimap.map.
 * remove deletes that key from the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class MapEntryIterator implements Iterator<Object> {

    public final KeyValueSet owner;
    public MapEntryIterator(KeyValueSet keyValueSet) {
        owner  = keyValueSet;
    }

    /**
     * Remembers whether {@link #next} has already been called.
     */
    public int position;

    @Override
    public boolean hasNext() {
        // True only before next has been called and while the map still holds the key; after next
        // or remove it is false.
        return (position == 0 && owner.multimap.map.containsKey(owner.key));
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        position++;
        return owner.multimap.map.get(owner.key);
    }

    @Override
    public void remove() {
        // remove is accepted only straight after next (position 1). Setting -1 makes a later
        // remove fail the same check.
        CollectionChecks.checkRemove(position == 1);
        position = -1;
        owner.multimap.map.remove(owner.key);
    }
}
