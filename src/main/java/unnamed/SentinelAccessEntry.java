/*
 * Sentinel entry for a circular doubly linked access queue. Its next and previous links start at
 * itself, so an empty queue is a single self-linked node. Its access time is fixed at
 * Long.MAX_VALUE.
 */
package unnamed;

public class SentinelAccessEntry
        extends AbstractAccessEntry {
    // Reference the outer object
    public final TreeHead owner;

    // each pointer is initialized to point to itself
    public CacheEntry nextInAccessQueue = this;
    public CacheEntry previousInAccessQueue = this;

    public SentinelAccessEntry(TreeHead owner) {
        this.owner = owner;
    }

    @Override
    public long getAccessTime() {
        // setAccessTime ignores its argument, so the sentinel always reports Long.MAX_VALUE.
        return Long.MAX_VALUE;
    }

    @Override
    public void setAccessTime(long time) {}

    @Override
    public CacheEntry getNextInAccessQueue() {
        return nextInAccessQueue;
    }

    @Override
    public void setNextInAccessQueue(CacheEntry next) {
        nextInAccessQueue = next;
    }

    @Override
    public CacheEntry getPreviousInAccessQueue() {
        return previousInAccessQueue;
    }

    @Override
    public void setPreviousInAccessQueue(CacheEntry previous) {
        previousInAccessQueue = previous;
    }
}
