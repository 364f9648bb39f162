/*
 * Wraps a BroadcastReceiver.PendingResult with a timeout: the constructor schedules a
 * BroadcastTimeoutTask on the given executor for 9500 ms later, and finish ends the result and
 * cancels that task.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Represents a current sending broadcast that can be finished. */
public final class PendingBroadcast {
	public final BroadcastReceiver.PendingResult pendingResult;
	public final ScheduledFuture<?> timeoutTask;
	public final Intent intent;
	public boolean finished = false;

	public PendingBroadcast(
	     final Intent intent,
	     final BroadcastReceiver.PendingResult pendingResult,
	     final ScheduledExecutorService service) {
		this.intent = intent;
		this.pendingResult = pendingResult;
		this.timeoutTask = service.schedule(
			 new BroadcastTimeoutTask(this, intent),
			 9500L, TimeUnit.MILLISECONDS);
	}

	/**
	 * Synchronized and guarded by finished, so pendingResult.finish runs at most once however many
	 * callers race; cancel(false) does not interrupt a timeout task that is already running.
	 */
	public final synchronized void finish() {
		if (!finished) {
			pendingResult.finish();
			timeoutTask.cancel(false);
			finished = true;
		}
	}
}
