/*
 * Runs one iteration of the owner's service while holding the owner's lock, and the finally block
 * releases the lock in every case. If the iteration throws, the task tries to shut the service
 * down and logs any shutdown exception as a warning. It then reports the original failure through
 * notifyFailed and rethrows it with Throwables.propagate.
 */
package unnamed;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.AbstractScheduledService;

import java.util.logging.Level;

public class RunOneIterationTask implements Runnable {
    public final ScheduledServiceBase owner;

    public RunOneIterationTask(ScheduledServiceBase scheduledServiceBase) {
        owner = scheduledServiceBase;
    }

    @Override
    public void run() {
        ScheduledServiceBase.getLock(owner).lock();
        try {
            owner.service.runOneIteration();
        } catch (Throwable t) {
            try {
                owner.service.shutDown();
            } catch (Exception ignored) {
                AbstractScheduledService.logger.log(Level.WARNING,
                        "Error while attempting to shut down the service after failure.",
                        ignored);
            }
            owner.notifyFailed(t);
            throw Throwables.propagate(t);
        } finally {
            ScheduledServiceBase.getLock(owner).unlock();
        }
    }
}
