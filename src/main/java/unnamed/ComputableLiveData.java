package unnamed;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.WorkerThread;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds a {@link LiveData} whose value is produced by {@link #compute()}.
 *
 * @param <T> The type of the live data
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ComputableLiveData<T> {
    public final Executor executor;
    public final LiveData<T> liveData;
    /**
     * Initial states: computed is true and invalid is false.
     */
    public AtomicBoolean computed = new AtomicBoolean(true);
    public AtomicBoolean invalid = new AtomicBoolean(false);

    /**
     * Both runnables are built once per instance, before the constructor body runs.
     */
    @VisibleForTesting
    public final Runnable refreshRunnable = new RefreshRunnable(this);

    @VisibleForTesting
    public final Runnable invalidationRunnable = new InvalidationRunnable(this);

    /**
     * Creates a computable live data.
     *
     * @param executor The executor on which the computing will happen.
     */
    public ComputableLiveData(@NonNull Executor executor) {
        this.executor = executor;
        // executor is assigned before this line, so it is already set when this is handed to
        // ExecutingLiveData.
        this.liveData = new ExecutingLiveData(this);
    }

    /**
     * These static accessors expose the fields to the helper classes that are given this instance.
     */
    public static Executor executorOf(ComputableLiveData computable) {
        return computable.executor;
    }

    public static AtomicBoolean invalidOf(ComputableLiveData computable) {
        return computable.invalid;
    }

    public static AtomicBoolean computedOf(ComputableLiveData computable) {
        return computable.computed;
    }

    public static LiveData liveDataOf(ComputableLiveData computable) {
        return computable.liveData;
    }

    /**
     * Subclasses supply the value here. It is annotated for worker threads, and the constructor
     * documents the executor as where computing happens.
     */
    @WorkerThread
    public abstract T compute();

    @NonNull
    public LiveData<T> getLiveData() {
        return liveData;
    }

}
