/*
 * Iterator that starts at a given entry and follows getNext links, ending when the next link
 * returns to the list's header entry.
 */
package unnamed;

import com.google.common.collect.AbstractSequentialIterator;

public class SetNextIterator extends AbstractSequentialIterator{
    public final BinaryTree2.EntryList root;
    public SetNextIterator(BinaryTree2.EntryList root, BinaryTree2.CacheEntry cacheEntry){
        super(cacheEntry);
        this.root = root;
    }

    public BinaryTree2.CacheEntry computeNext(BinaryTree2.CacheEntry previous) {
        BinaryTree2.CacheEntry next = previous.getNext();
        // Returning null tells AbstractSequentialIterator the sequence is over, so the header
        // itself is never yielded.
        if (next == root.header)
        {
            return null;
        }
        return next;
    }

    @Override
    public Object computeNext(Object previous) {
        return computeNext((BinaryTree2.CacheEntry) previous);
    }
}
