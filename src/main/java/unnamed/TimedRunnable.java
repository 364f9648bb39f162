/*
 * Runnable that, when run, calls the static zzclf.zza with the stored zzclf instance and the
 * millisecond value given at construction.
 */
package unnamed;

import com.google.android.gms.internal.zzclf;

public final class TimedRunnable implements Runnable {
    public zzclf owner;
    public long timestampMillis;

    public TimedRunnable(zzclf zzclf, long j) {
        this.owner = zzclf;
        this.timestampMillis = j;
    }

    @Override
    public final void run() {
        zzclf.zza(this.owner, this.timestampMillis);
    }
}
