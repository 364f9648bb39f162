package unnamed;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.Service;

/**
 * Shuts down a ScheduledServiceBase's service under its lock and reports the result through the
 * service's notify methods.
 */
public class ServiceStopRunnable implements Runnable {
	public final ScheduledServiceBase owner;
	public ServiceStopRunnable(ScheduledServiceBase owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		try {
        ScheduledServiceBase.getLock(owner).lock();
        try {
          // If the service is no longer STOPPING, it returns without shutting down or notifying;
          // the finally block still releases the lock.
          if (owner.state() != Service.State.STOPPING) {
            return;
          }
          owner.service.shutDown();
        } finally {
          ScheduledServiceBase.getLock(owner).unlock();
        }
        owner.notifyStopped();
      } catch (Throwable t) {
        // Any failure, including one from notifyStopped, is reported as failed and then rethrown.
        owner.notifyFailed(t);
        Throwables.propagate(t);
      }
	}
}
