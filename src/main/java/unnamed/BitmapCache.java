/*
 * Holds bitmap parts in two priority queues plus a finished list. getSnapshot merges both queues
 * into one new vector, and recycleAll recycles every bitmap held in all three collections before
 * emptying them.
 */
package unnamed;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Vector;

public class BitmapCache {

    /**
     * Both queues sort by AreaComparator, so the head is the part with the lowest getPriority
     * value. CacheConfig.CAPACITY is only the initial size, and the queues grow past it.
     */
    public PriorityQueue<BitmapPart> lowQueue = new PriorityQueue<BitmapPart>(CacheConfig.CAPACITY, new AreaComparator());

    public PriorityQueue<BitmapPart> highQueue = new
            PriorityQueue<BitmapPart>(CacheConfig.CAPACITY, new AreaComparator());

    public Vector<BitmapPart> finished = new Vector<BitmapPart>();


    public Vector<BitmapPart> getSnapshot() {

        // The copy follows each queue's internal order, not sorted priority order, and changing it
        // leaves the queues untouched.
        final Vector<BitmapPart> vector = new Vector<BitmapPart>(lowQueue);
        vector.addAll(highQueue);
        return vector;
    }

    public Vector<BitmapPart> getFinished() {
        return finished;
    }

    public void recycleAll() {

        for (BitmapPart helper : lowQueue) {
            helper.getBitmap().recycle();
        }

        for (BitmapPart helper : highQueue) {
            helper.getBitmap().recycle();
        }

        for (BitmapPart helper : finished) {
            helper.getBitmap().recycle();
        }

        lowQueue.clear();
        highQueue.clear();
        finished.clear();
    }

    /**
     * Orders parts by ascending priority.
     */
    class AreaComparator implements Comparator<BitmapPart> {

        @Override
        public int compare(BitmapPart src, BitmapPart dst) {

            // Smaller priorities come first: priorities 3 and 5 give -1, and 5 and 3 give 1.
            return (src.getPriority() == dst.getPriority()) ? 0
                    : ((src.getPriority() > dst.getPriority()) ? 1 : -1);
        }
    }
}
