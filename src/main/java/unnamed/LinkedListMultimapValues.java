/*
 * Live list view of the values stored under one key of a LinkedListMultimap. Traversal uses the
 * multimap's ValueForKeyIterator, starting at the given index.
 */
package unnamed;

import com.google.common.collect.LinkedListMultimap;

import java.util.AbstractSequentialList;
import java.util.ListIterator;

public class LinkedListMultimapValues extends AbstractSequentialList {
    public final Object key;
    public final LinkedListMultimap multimap;

    public LinkedListMultimapValues(LinkedListMultimap linkedListMultimap, Object obj) {
        this.multimap = linkedListMultimap;
        this.key = obj;
    }

    @Override
    public ListIterator listIterator(int i) {
        return multimap.new ValueForKeyIterator(this.key, i);
    }

    @Override
    public int size() {
        LinkedListMultimap.KeyList keyList = (LinkedListMultimap.KeyList) this.multimap.keyToKeyList.get(this.key);
        // The key's KeyList is looked up on every call, so the size follows later changes. An
        // absent key gives 0.
        return keyList == null ? 0 : keyList.count;
    }
}
