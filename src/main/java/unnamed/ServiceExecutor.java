/*
 * Executor that runs each task on a new thread from MoreExecutors.newThread, named by the
 * service's thread-name supplier.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractIdleService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public class ServiceExecutor implements Executor {

    public final AbstractIdleService service;

    public ServiceExecutor(AbstractIdleService abstractIdleService) {

        service = abstractIdleService;
    }

    @Override
    public void execute(Runnable runnable) {
        // There is no pooling: every execute call starts its own thread.
        MoreExecutors.newThread((String) service.threadNameSupplier.get(), runnable).start();
    }
}
