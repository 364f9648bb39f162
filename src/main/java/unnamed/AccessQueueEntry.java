/*
 * An entry for a ReferenceCache access queue that always reports Long.MAX_VALUE as its access time
 * and ignores writes to it. It holds the NodeRing passed to its constructor. Its previous and next
 * links are plain fields that start out pointing at the entry itself.
 */
package unnamed;

public class AccessQueueEntry extends ReferenceCache.AccessEntry {
    public final ReferenceCache.NodeRing queue;

    @Override
    public long getAccessTime() {
        return Long.MAX_VALUE;
    }

    @Override
    public void setAccessTime(long time) {
    }

    /**
     * Both links start as this, so an entry that has not been linked anywhere is its own neighbour
     * in both directions, forming a one-element ring.
     */
    public ReferenceCache.CacheEntry nextInQueue = this;
    public ReferenceCache.CacheEntry previousInQueue = this;

    @Override
    public ReferenceCache.CacheEntry getNextInAccessQueue() {
        return nextInQueue;
    }

    @Override
    public void setNextInAccessQueue(ReferenceCache.CacheEntry next) {
        nextInQueue = next;
    }

    @Override
    public ReferenceCache.CacheEntry getPreviousInAccessQueue() {
        return previousInQueue;
    }

    @Override
    public void setPreviousInAccessQueue(ReferenceCache.CacheEntry previous) {
        previousInQueue = previous;
    }

    public AccessQueueEntry(ReferenceCache.NodeRing queue) {
        super();
        this.queue = queue;
    }
}
