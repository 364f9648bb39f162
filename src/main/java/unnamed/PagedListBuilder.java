package unnamed;

import android.arch.lifecycle.LiveData;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Builds a {@link LiveData} of {@link rowList} from a {@link DataSource.Factory} and a
 * {@link rowList.Config}.
 * @param <Key> Type of the rowList key that will loaded by the {@code rowList} being built.
 * @param <Value> Type of the value that will be loaded by the built {@code rowList}.
 */
public final class PagedListBuilder<Key, Value> {
    public DataSource.Factory<Key, Value> dataSourceFactory;
    public rowList.Config config;
    /**
     * initialKey and boundaryCallback are optional and may stay null.
     */
    public Key initialKey;
    public rowList.BoundaryCallback boundaryCallback;
    /**
     * Fetching defaults to the IO executor; build() always notifies on the main executor.
     */
    public Executor fetchExecutor = TaskExecutor2.getIoExecutor();

    /**
     * Mandatory constructor for builder.
     * @param dataSourceFactory DataSource factory providing DataSource generations.
     * @param config Paging configuration.
     */
    public PagedListBuilder(@NonNull DataSource.Factory<Key, Value> dataSourceFactory,
                            @NonNull rowList.Config config) {
        // Config is checked before the factory, so when both are null the config message is the
        // one thrown.
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }

        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    /**
     * Constructs the {@code rowList}, notifying on the main executor and fetching on
     * {@link #fetchExecutor}.
     *
     * @return The newly constructed {@code rowList}
     */
    @NonNull
    public LiveData<rowList<Value>> build() {
        return buildLiveData(initialKey, config, boundaryCallback, dataSourceFactory,
                TaskExecutor2.getMainExecutor(), fetchExecutor);
    }

    @AnyThread
    @NonNull
    public static <Key, Value> LiveData<rowList<Value>> buildLiveData(
            @Nullable  Key initialLoadKey,
            @NonNull  rowList.Config config,
            @Nullable rowList.BoundaryCallback boundaryCallback,
            @NonNull  DataSource.Factory<Key, Value> dataSourceFactory,
            @NonNull  Executor notifyExecutor,
            @NonNull  Executor fetchExecutor) {
        // Each call creates a new RetryingLoader, and fetchExecutor is passed in two argument
        // positions.
        LiveData<rowList<Value>> liveList = new RetryingLoader(
                fetchExecutor,
                initialLoadKey,
                dataSourceFactory,
                config,
                notifyExecutor,
                fetchExecutor,
                boundaryCallback).getLiveData();
        return liveList;
    }
}
