/*
 * Guava sequential iterator over a node ring: starting at the given first node, each step follows
 * the next link, and returning null ends the walk.
 */
package unnamed;

import com.google.common.collect.AbstractSequentialIterator;

public class NodeSequentialIterator extends AbstractSequentialIterator<LinkedNodes.Node> {
    public NodeSequentialIterator(LinkedNodes.NodeRing owner, LinkedNodes.Node firstElement) {
        super(firstElement);
        this.head = owner;
    }

    // stops once the walk comes back to the ring's sentinel node
    @Override
    public LinkedNodes.Node computeNext(LinkedNodes.Node previous) {
        LinkedNodes.Node node = previous.getNext();
        // The sentinel itself is never yielded; a null first element makes the iterator empty from
        // the start.
        return node == head.sentinel ? null : node;
    }

    public final LinkedNodes.NodeRing head;
 }
