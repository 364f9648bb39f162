package unnamed;

import com.google.common.cache.CacheLoader;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Extends CacheLoader to be able to wrap reload tasks as ListenableFutureTasks, run them asynchronously, and
 * return ListenableFutures.
 * @param <K> same as CacheLoader
 * @param <V> same as CacheLoader
 */
public final class ExecutorCacheLoader<K, V> extends CacheLoader<K, V> {
  public final CacheLoader<K, V> delegate;
  public final Executor executor;

  public ExecutorCacheLoader(CacheLoader<K, V> delegate, Executor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  /**
   * load and loadAll run on the caller's thread. Only reload goes through the executor.
   */
  @Override
  public V load(K key) throws Exception {
    return delegate.load(key);
  }

  @Override
  public Map<K, V> loadAll(Iterable<? extends K> keys) {
    return delegate.loadAll(keys);
  }

  @Override
  public ListenableFuture<V> reload(K key, V oldValue) {
    ListenableFutureTask<V> task = ListenableFutureTask.create(
        new ReloadCallable(this, key, oldValue));
    // The task is itself the returned future, carrying its result or exception once the executor
    // runs it. A direct executor makes reload synchronous.
    executor.execute(task);
    return task;
  }
}
