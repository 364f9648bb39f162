/*
 * Wraps every task submitted to a delegate executor so that, while it runs, its thread carries a
 * name from the supplier. The original name is put back afterwards.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class ThreadRenamingExecutorService extends DelegatingExecutorService {
    public final Supplier nameSupplier;

    public ThreadRenamingExecutorService(ExecutorService executorService, Supplier supplier) {
        super(executorService);
        this.nameSupplier = supplier;
    }

    @Override
    public Runnable wrapRunnable(Runnable runnable) {
        // The supplier is asked each time a wrapped task runs, not when the task is submitted.
        return Callables.threadRenaming(runnable, this.nameSupplier);
    }

    @Override
    public <T> Callable<T> wrapCallable(Callable<T> callable) {
        return Callables.threadRenaming(callable, this.nameSupplier);
    }
}
