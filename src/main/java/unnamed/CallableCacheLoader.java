/*
 * Cache loader that ignores the requested key and returns whatever the wrapped Callable produces;
 * exceptions from the Callable pass to the cache unchanged.
 */
package unnamed;

import com.google.common.cache.CacheLoader;

import java.util.concurrent.Callable;

public class CallableCacheLoader extends CacheLoader{

    public final LinkedNodes.ManualCache cacheHolder;
    public final Callable callable;

    public CallableCacheLoader(LinkedNodes.ManualCache cacheHolder,Callable callable){
        this.cacheHolder = cacheHolder;
        this.callable = callable;
    }
    @Override
    public Object load(Object from) throws Exception {
        return callable.call();
    }
}
