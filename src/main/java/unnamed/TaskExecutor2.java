package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.concurrent.Executor;

/**
 * A {@link TaskExecutorBase} that forwards every call to a replaceable delegate.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TaskExecutor2 extends TaskExecutorBase {
    /**
     * These shared executors are static and are not routed through the delegate.
     */
    @NonNull
    public static final Executor mainExecutor = new MainThreadExecutor();
    @NonNull
    public static final Executor ioExecutor = new DefaultExecutor();
    @NonNull
    public TaskExecutorBase defaultDelegate;
    /**
     * All instance calls forward here. It starts as defaultDelegate.
     */
    @NonNull
    public TaskExecutorBase delegate;

    /**
     * The field is volatile so that the unlocked read in getInstance sees a fully constructed
     * instance.
     */
    public volatile static TaskExecutor2 instance;

    public TaskExecutor2() {
        defaultDelegate = new DefaultDelegate();
        delegate = defaultDelegate;
    }

    /**
     * Returns an instance of TaskExecutor.
     *
     * @return The singleton TaskExecutor.
     */
    @NonNull
    public static TaskExecutor2 getInstance()
    {
        // Double-checked locking. The fast path skips the lock. The re-check under the class lock
        // guarantees only one instance is ever created.
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor2.class) {
            if (instance == null) {
                instance = new TaskExecutor2();
            }
            return instance;
        }
    }

    /**
     * Returns the shared main executor.
     *
     * @return main executor.
     */
    @NonNull
    public static Executor getMainExecutor()
    {
        return mainExecutor;
    }

    /**
     * Returns the shared I/O executor.
     *
     * @return The executor.
     */
    @NonNull
    public static Executor getIoExecutor()
    {
        return ioExecutor;
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }
}
