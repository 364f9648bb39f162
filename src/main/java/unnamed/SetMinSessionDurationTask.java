/*
 * Runnable that stores durationMillis in measurement.zzawz().q and then logs the value through
 * zzawy().zzazi().
 */
package unnamed;

import com.google.android.gms.internal.zzcjn;

public final class SetMinSessionDurationTask implements Runnable {
    public zzcjn measurement;
    public long durationMillis;

    public SetMinSessionDurationTask(zzcjn measurementPlease, long durationMillisPlease) {
        measurement = measurementPlease;
        durationMillis = durationMillisPlease;
    }

    @Override
    public final void run() {
        // The value is stored before the log line, so the logged duration is already in effect
        // when it is reported.
        measurement.zzawz().q.set(durationMillis);
        measurement.zzawy().zzazi().zzj("Minimum session duration set", durationMillis);
    }
}
