/*
 * Maps ThrowableReference keys to lists of throwables. A ReferenceQueue receives references whose
 * throwables have been collected. Each lookup first drains that queue so stale keys are removed
 * from the map.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableCache {
    /**
     * The arguments are initial capacity 16, load factor 0.75 and concurrency level 10.
     */
    public final ConcurrentHashMap<ThrowableReference, List<Throwable>> entries = new ConcurrentHashMap<>(16, 0.75F, 10);
    public final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();

    public final List<Throwable> getCachedErrors(Throwable throwable, boolean flag)
    {
        // Drop entries whose throwables have been collected.
        while (true) {
            Reference<? extends Throwable> reference = this.queue.poll();
            if (reference == null) {
                break;
            }
            // The removal only finds a match when the polled reference is itself a key in the map.
            this.entries.remove(reference);
        }
        // The lookup uses a new probe reference with a null queue. It returns null when no list is
        // stored for this throwable. The flag argument is not used.
        return this.entries.get(new ThrowableReference(throwable, null));
    }
}
