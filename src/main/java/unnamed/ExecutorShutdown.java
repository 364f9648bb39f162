/*
 * Runnable that shuts an executor service down and then waits up to the given timeout for its
 * tasks to finish.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorShutdown implements Runnable {
    public final ExecutorService service;
    public final long timeout;
    public final TimeUnit unit;
    public final MoreExecutors.Application owner;

    public ExecutorShutdown(MoreExecutors.Application executor, ExecutorService executorService, long timeU, TimeUnit timeUnit) {
        owner = executor;
        service=executorService;
        timeout=timeU;
        unit=timeUnit;
    }

    @Override
    public void run() {
        try {
            // Shutdown lets queued tasks run but accepts no new ones; awaitTermination then blocks
            // until they end, the timeout elapses or the thread is interrupted.
            service.shutdown();
            service.awaitTermination(timeout, unit);
        } catch (InterruptedException ignored) {}
    }
}
