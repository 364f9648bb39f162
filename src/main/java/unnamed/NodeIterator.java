package unnamed;

import com.google.common.collect.AbstractSequentialIterator;

/**
 * Walks a circular LinkedQueues.EntryQueue starting from the given entry. It follows getNext links
 * until the walk comes back to the queue's head. For example, head→A→B→head started at A yields A
 * and then B.
 */
public class NodeIterator extends AbstractSequentialIterator {
    public final LinkedQueues.EntryQueue queue;

    public NodeIterator(LinkedQueues.EntryQueue queue, LinkedQueues.Entry first) {
        super(first);
        this.queue = queue;
    }

    // Stops once the walk wraps around to the queue's head.
    public LinkedQueues.Entry computeNext(LinkedQueues.Entry previous)
    {
        LinkedQueues.Entry next = previous.getNext();
        return next == this.queue.head ? null : next;
    }

    @Override
    public Object computeNext(Object previous) {
        // The bridge method casts its argument, so only LinkedQueues.Entry values are accepted.
        return computeNext((LinkedQueues.Entry) previous);
    }
}
