/*
 * Each compute builds a fresh item source from the factory and wraps it in a PagedItems. The
 * PagedItems uses the stored executors, boundary listener and config.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Builds a paged list from a fresh item source, building again while the result
 * comes back detached.
 */
public final class RetryingLoader extends RecomputingValue {
    public final ItemSource.Factory cacheFactory;
    public final PagedItems.Config loaderFactory;
    @Nullable
    public PagedItems currentLoader;
    @Nullable
    public ItemSource currentCache;
    public final Object key;
    public final Executor callbackExecutor;
    public final Executor executor2;
    public final PagedItems.BoundaryListener loaderCallback;
    /**
     * Relay through which invalidations of the current item source reach this object; it must be
     * moved to each new source.
     */
    public final ItemSource.InvalidationListener cacheListener = new InvalidationRelay(this);

    public RetryingLoader(Executor executor,
                          final Object key, ItemSource.Factory cacheFactory, PagedItems.Config loaderFactory,
                          Executor callbackExecutor, Executor executor2, PagedItems.BoundaryListener loaderCallback) {
        super(executor);
        this.key = key;
        this.cacheFactory = cacheFactory;
        this.loaderFactory = loaderFactory;
        this.callbackExecutor = callbackExecutor;
        this.executor2 = executor2;
        this.loaderCallback = loaderCallback;
    }

    @Override
    public PagedItems compute() {
        @Nullable Object key = this.key;
        // After the first build, loading restarts from the previous list's last key rather than
        // the original key, which keeps the position across rebuilds.
        if (currentLoader != null) {
            key = currentLoader.getLastKey();
        }
        do {
            if (currentCache != null) {
                // Detaching from the old source means a late invalidation from it can no longer
                // trigger another compute.
                currentCache.removeInvalidationListener(cacheListener);
            }
            currentCache = cacheFactory.create();
            currentCache.addInvalidationListener(cacheListener);
            PagedItems.Builder builder = new PagedItems.Builder<>(currentCache, loaderFactory);
            builder.setNotifyExecutor(callbackExecutor);
            builder.setFetchExecutor(executor2);
            builder.setBoundaryListener(loaderCallback);
            builder.setInitialKey(key);
            currentLoader = builder.build();
        } while (currentLoader.isDetached());
        return currentLoader;
    }
}
