/*
 * Runnable that stores the duration into a long holder reached through its owner, then logs the
 * value that was set.
 */
package unnamed;

import com.google.android.gms.internal.zzcjn;

/**
 * Task runnable that sets the session timeout duration.
 */
public final class SessionTimeoutTask implements Runnable {
    public zzcjn owner;
    public long duration;

    public SessionTimeoutTask(zzcjn owner, long duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public final void run() {
        this.owner.zzawz().r.set(this.duration);
        this.owner.zzawy().zzazi().zzj("Session timeout duration set", Long.valueOf(this.duration));
    }
}
