/*
 * Walks BinaryTree2.CacheEntry nodes from a given root by following getNext and stops when the
 * next node is the tree's head.
 */
package unnamed;

import com.google.common.collect.AbstractSequentialIterator;

public class SequentialNodeIterator extends AbstractSequentialIterator<BinaryTree2.CacheEntry> {

    public final BinaryTree2.TreeHead tree;

    public SequentialNodeIterator(BinaryTree2.TreeHead tree, BinaryTree2.CacheEntry root) {
        super(root);
        this.tree = tree;
    }

    @Override
    public BinaryTree2.CacheEntry computeNext(BinaryTree2.CacheEntry previous) {
        BinaryTree2.CacheEntry next = previous.getNext();
        // Returning null ends the AbstractSequentialIterator sequence, so iteration stops before
        // coming back to tree.head, and a null root gives an empty iteration.
        return (next == tree.head) ? null : next;
    }
}
