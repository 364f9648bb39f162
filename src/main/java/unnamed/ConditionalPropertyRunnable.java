/*
 * Wraps a measurement object and a conditional user property so that the static call taking both
 * can run later as a Runnable.
 */
package unnamed;

import com.google.android.gms.internal.zzcjn;
import com.google.android.gms.measurement.AppMeasurement;

public final class ConditionalPropertyRunnable implements Runnable {
    public zzcjn measurement;
    public AppMeasurement.ConditionalUserProperty property;

    public ConditionalPropertyRunnable(zzcjn measurement, AppMeasurement.ConditionalUserProperty property) {
        this.measurement = measurement;
        this.property = property;
    }

    @Override
    public final void run() {
        // Both fields are public and not final, so this passes whatever they hold when run
        // executes.
        zzcjn.zza(this.measurement, this.property);
    }
}
