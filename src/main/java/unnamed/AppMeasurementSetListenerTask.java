/*
 * Runnable that first calls zzckc.zza with the stored service and listener, then sets the
 * service's zzjhn to null and passes null to zzawp().zza, in that order.
 */
package unnamed;

import com.google.android.gms.internal.zzckc;
import com.google.android.gms.measurement.AppMeasurement;

public final class AppMeasurementSetListenerTask implements Runnable {
    public MeasurementListener listener;
    public zzckc service;

    public AppMeasurementSetListenerTask(zzckc service, MeasurementListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        zzckc.zza(this.service, this.listener);
        zzckc measurement = this.service;
        measurement.zzjhn = null;
        measurement.zzawp().zza((AppMeasurement.zzb) null);
    }
}
