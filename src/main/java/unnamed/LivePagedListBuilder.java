/*
 * Builds a LiveData that receives exactly one PagedList. Each build call starts a new thread,
 * creates a fresh data source from the factory, loads it with the config and posts the result.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

/**
 * Stand-in for android.arch.paging LivePagedListBuilder (not served): build() returns a LiveData that
 * receives the list once a fresh data source from the factory has been read on a worker thread.
 */
public class LivePagedListBuilder<K, V> {
    public final PagedDataSource.Factory<K, V> factory;
    public final PagedList.Config config;

    public LivePagedListBuilder(PagedDataSource.Factory<K, V> factory, PagedList.Config config) {
        this.factory = factory;
        this.config = config;
    }

    public LiveData<PagedList<V>> build() {
        final MutableLiveData<PagedList<V>> data = new MutableLiveData<>();
        // postValue is needed because the value is set from the worker thread. Observers get
        // nothing until the load finishes, and two build calls create two sources and two threads.
        new Thread(() -> data.postValue(PagedList.load(factory.create(), config))).start();
        return data;
    }
}
