/*
 * Scheduler for a Guava AbstractScheduledService that runs the task with a fixed delay. The first
 * run comes after initialDelay, and each later run starts delay units after the previous one
 * finishes.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.AbstractService;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FixedDelayScheduler extends AbstractScheduledService.Scheduler {
    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;

    public FixedDelayScheduler(long initialDelay, long delay, TimeUnit unit) {
        super();
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public Future<?> schedule(AbstractService service, ScheduledExecutorService executor, Runnable task) {
        // Cancelling the returned Future stops all further runs.
        return executor.scheduleWithFixedDelay(task, initialDelay, delay, unit);
    }
}
