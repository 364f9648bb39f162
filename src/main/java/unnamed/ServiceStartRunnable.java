/*
 * Runs a service's startUp and reports it started; any Throwable goes to notifyFailed first, then
 * Throwables.propagate rethrows it, wrapping checked ones in RuntimeException.
 */
package unnamed;

import com.google.common.base.Throwables;

public class ServiceStartRunnable implements Runnable {
    public final ManagedService service;

    public ServiceStartRunnable(ManagedService service){
        this.service = service;
    }

    @Override
    public void run() {
        try {
            service.delegate.startUp();
            service.notifyStarted();
        } catch (Throwable t) {
            service.notifyFailed(t);
            Throwables.propagate(t);
        }
    }
}
