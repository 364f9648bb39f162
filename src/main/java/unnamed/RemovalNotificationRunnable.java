/*
 * Holds a cache removal notification so that delivering it to the CacheEntryListener's delegate
 * can wait until run is called. The runnable can then be handed to any executor.
 */
package unnamed;

import com.google.common.cache.RemovalNotification;

public class RemovalNotificationRunnable implements Runnable {
    public final CacheEntryListener cacheListener;
    public final RemovalNotification notification;

    public RemovalNotificationRunnable(CacheEntryListener cacheEntryListener, RemovalNotification removalNotification) {
        this.cacheListener = cacheEntryListener;
        this.notification = removalNotification;
    }

    @Override
    public void run() {
        cacheListener.delegate.onRemoval(notification);
    }
}
