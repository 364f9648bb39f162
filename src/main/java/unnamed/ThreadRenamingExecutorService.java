/*
 * Both task kinds, Runnable and Callable, are wrapped through
 * ThreadRenamingExecutor.threadRenaming with one shared name supplier, layered over a delegating
 * executor service.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class ThreadRenamingExecutorService extends DelegatingExecutorService {
    /**
     * The raw supplier is reused unchanged by both wrapTask overloads.
     */
    public final Supplier nameSupplier;

    public ThreadRenamingExecutorService(ExecutorService executorService, Supplier supplier) {
        super(executorService);
        this.nameSupplier = supplier;
    }

    @Override
    public Runnable wrapTask(Runnable runnable) {
        return ThreadRenamingExecutor.threadRenaming(runnable, this.nameSupplier);
    }

    @Override
    public <T> Callable<T> wrapTask(Callable<T> callable) {
        // The result keeps the callable's type T.
        return ThreadRenamingExecutor.threadRenaming(callable, this.nameSupplier);
    }
}
