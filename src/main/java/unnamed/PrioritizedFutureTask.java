/*
 * A FutureTask that carries a priority. Each instance takes the next value of the shared counter
 * from zzcih.zzazu(). compareTo puts background tasks before the others and then orders by that
 * index, earliest first.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.common.internal.zzbq;
import com.google.android.gms.internal.zzcih;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedFutureTask<V> extends FutureTask<V> implements Comparable {
	public final String name;
	public final boolean background;
	public final long index;
	public zzcih service;

	public PrioritizedFutureTask(zzcih scheduler, Runnable runnable, boolean isBackground, String name) {
		super(runnable, null);
		this.service = scheduler;
		zzbq.checkNotNull(name);
		this.index = zzcih.zzazu().getAndIncrement();
		this.name = name;
		this.background = false;
		// Reaching Long.MAX_VALUE is only logged; the index is still used as it is.
		if (this.index == Long.MAX_VALUE) {
			scheduler.zzawy().zzazd().log("Tasks index overflow");
		}
	}

	public PrioritizedFutureTask(zzcih scheduler, Callable<V> callable, boolean isBackground, String name) {
		super(callable);
		this.service = scheduler;
		zzbq.checkNotNull(name);
		this.index = zzcih.zzazu().getAndIncrement();
		this.name = name;
		this.background = isBackground;
		if (this.index == Long.MAX_VALUE) {
			scheduler.zzawy().zzazd().log("Tasks index overflow");
		}
	}

	/**
	 * A background task returns -1 and so sorts ahead. Two tasks with the same flag compare by
	 * index, so index 5 sorts before index 9.
	 */
	@Override
	public final int compareTo(@NonNull Object o) {
		PrioritizedFutureTask thatTask = (PrioritizedFutureTask)o;
		if (this.background != thatTask.background) {
			return this.background ? -1 : 1;
		}
		if (this.index < thatTask.index) {
			return -1;
		}
		if (this.index > thatTask.index) {
			return 1;
		}
		service.zzawy().zzaze().zzj("Two tasks share the same index. index", Long.valueOf(this.index));
		return 0;
	}

	/**
	 * The failure is logged under the task's name before the future completes with it.
	 */
	@Override
	public final void setException(Throwable error) {
		service.zzawy().zzazd().zzj(this.name, error);
		super.setException(error);
	}
}
