package unnamed;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

/**
 * Stand-in for android.arch.paging LivePagedListBuilder (not served): a() returns a LiveData that
 * receives the list once a fresh data source from the factory has been read on a worker thread.
 */
public class ga<K, V> {
    public final PagedDataSource.Factory<K, V> factory;
    public final la.d config;

    public ga(PagedDataSource.Factory<K, V> factory, la.d config) {
        this.factory = factory;
        this.config = config;
    }

    public LiveData<la<V>> a() {
        final MutableLiveData<la<V>> data = new MutableLiveData<>();
        new Thread(() -> data.postValue(la.load(factory.create(), config))).start();
        return data;
    }
}
