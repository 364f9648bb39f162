/*
 * Shuts down a managed service's delegate and reports the service as stopped on success; any
 * throwable is reported as a failure and then rethrown.
 */
package unnamed;

import com.google.common.base.Throwables;

/**
 * Attempts to shut down the service, sending the appropriate state transitions.
 */
public class ServiceShutdownTask implements Runnable {
    // the managed service object
    public final ManagedService service;

    public ServiceShutdownTask(ManagedService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            service.delegate.shutDown();

            service.notifyStopped();
        } catch (Throwable t2) {
            service.notifyFailed(t2);
            // Throwables.propagate rethrows errors and runtime exceptions unchanged and wraps
            // checked ones in a RuntimeException.
            throw Throwables.propagate(t2);
        }
    }
}
