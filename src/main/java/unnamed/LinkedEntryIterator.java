/*
 * Walks every entry of a LinkedHashMultimap by following successorInMultimap from the header entry
 * until it comes back to the header. remove deletes the last returned key-value pair through the
 * multimap, then refuses another remove until next is called again.
 */
package unnamed;

import com.google.common.collect.LinkedHashMultimap;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class LinkedEntryIterator implements Iterator {
    /**
     * The entry returned by the last call to {@link #next}.
     */
    public LinkedHashMultimap.ValueEntry lastReturned;
    public final LinkedHashMultimap multimap;
    /**
     * The entry that the next call to {@link #next} returns.
     */
    public LinkedHashMultimap.ValueEntry next;

    public LinkedEntryIterator(LinkedHashMultimap linkedHashMultimap) {
        this.multimap = linkedHashMultimap;
        this.next = multimap.multimapHeaderEntry.successorInMultimap;
    }

    @Override
    public boolean hasNext() {
        return next != multimap.multimapHeaderEntry;
    }

    @Override
    public Map.Entry next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        LinkedHashMultimap.ValueEntry result = next;
        lastReturned = result;
        next = result.successorInMultimap;
        return result;
    }

    @Override
    public void remove() {
        // next already holds the successor, so removing lastReturned leaves the walk's position
        // intact.
        IteratorChecks.checkRemoveAllowed(lastReturned != null);
        multimap.remove(lastReturned.getKey(), lastReturned.getValue());
        lastReturned = null;
    }
}
