/*
 * Posts delayedTask to one Handler on the analytics context's main looper and records the posting
 * time in startTime, so that isScheduled can tell pending from idle. schedule always cancels
 * first, so at most one post from this instance is pending, and a negative delay only cancels. The
 * static methods read analytics and enabled, or reset startTime, for a given instance.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.internal.zzbq;
import com.google.android.gms.internal.zzcim;

// Runs a task on the main looper after a delay.
public abstract class DelayedPoster {
    /**
     * Shared by all instances and created lazily in getHandler.
     */
    public static volatile Handler handler;
    public final zzcim analytics;
    public boolean enabled;
    public final Runnable delayedTask;
    /**
     * Zero means nothing is pending. The field is volatile so that isScheduled sees resets made on
     * another thread.
     */
    public volatile long startTime;

    public DelayedPoster(zzcim analytics) {
        zzbq.checkNotNull(analytics);
        this.analytics = analytics;
        enabled = true;
        delayedTask = new DelayedTaskRunnable(this);
    }

    /**
     * The time argument is ignored; the result is always 0.
     */
    public static long clearStartTime(DelayedPoster poster, long time) {
        poster.startTime = 0L;
        return 0L;
    }

    public static zzcim getAnalytics(DelayedPoster poster) {
        return poster.analytics;
    }

    public static boolean isEnabled(DelayedPoster poster) {
        return poster.enabled;
    }

    public final void cancel() {
        startTime = 0L;
        getHandler().removeCallbacks(delayedTask);
    }

    public final void schedule(long delay) {
        cancel();
        if (delay >= 0L) {
            // startTime is set before posting, so when postDelayed fails the failure is only
            // logged and isScheduled still returns true.
            startTime = analytics.zzws().currentTimeMillis();
            if (!getHandler().postDelayed(delayedTask, delay)) {
                analytics.zzawy().zzazd().zzj("Failed to schedule delayed post. time", delay);
            }
        }
    }

    public abstract void runTask();

    public final Handler getHandler() {
        if (handler != null)
            return handler;
        // Double-checked creation: the volatile field and the class lock together make sure only
        // one Handler is built, even under concurrent first calls.
        synchronized (DelayedPoster.class) {
            if (handler == null)
                handler = new Handler(analytics.getContext().getMainLooper());
            return handler;
        }
    }

    public final boolean isScheduled() {
        return startTime != 0L;
    }
}
