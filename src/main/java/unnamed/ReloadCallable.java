/*
 * Calls reload on the loader's delegate with the stored key and old value and returns get() on the
 * result, so the call waits there. Any exception passes out of call to whoever runs it.
 */
package unnamed;

import java.util.concurrent.Callable;

public class ReloadCallable implements Callable<Object> {

    public final ExecutorCacheLoader executorCacheLoader;

    public final Object key;

    public final Object oldValue;

    public ReloadCallable(ExecutorCacheLoader executorCacheLoader, Object key, Object oldValue) {
        this.executorCacheLoader = executorCacheLoader;
        this.key = key;
        this.oldValue = oldValue;
    }

    @Override
    public Object call() throws Exception {
        return executorCacheLoader.delegate.reload(key, oldValue).get();
    }
}
