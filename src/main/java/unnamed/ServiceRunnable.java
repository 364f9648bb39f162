/*
 * Runs a service's lifecycle on the calling thread: startUp, notify started, run while the
 * delegate reports running, then shutDown and notify stopped. Any failure is reported through
 * notifyFailed and then rethrown.
 */
package unnamed;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.AbstractExecutionThreadService;

import java.util.logging.Level;

public class ServiceRunnable implements Runnable {

    public final ServiceDelegate delegate;
    public ServiceRunnable(final ServiceDelegate delegate) {
        this.delegate=delegate;}
        @Override
        public void run() {
            try {
                delegate.service.startUp();
                delegate.notifyStarted();
                // If the delegate no longer reports running, run is skipped, but shutDown and
                // notifyStopped still follow.
                if (delegate.isRunning()) {
                    try {
                        delegate.service.run();
                    } catch (Throwable runFailure) {
                        // After a run failure, shutDown is still attempted; its own exception is
                        // only logged, so the run failure is the one passed to notifyFailed.
                        try {
                            delegate.service.shutDown();
                        } catch (Exception shutDownFailure) {
                            AbstractExecutionThreadService.logger.log(Level.WARNING, "Error while attempting to shut down the service after failure.", shutDownFailure);
                        }

                        throw runFailure;
                    }
                }

                delegate.service.shutDown();
                delegate.notifyStopped();
            } catch (Throwable failure) {
                delegate.notifyFailed(failure);
                // Throwables.propagate rethrows unchecked failures as they are and wraps checked
                // ones in RuntimeException, after listeners have been notified.
                Throwables.propagate(failure);
                return;
            }

        }


}
