/*
 * Runnable that adds 1 under the given event name in the persisted config's error counter, once
 * that config is initialized.
 */
package unnamed;

import com.google.android.gms.internal.zzchm;

public final class MeasurementEventLogger implements Runnable {
    public zzchm measurementService;
    public String eventName;

    public MeasurementEventLogger(zzchm measurementService, String eventName) {
        this.measurementService = measurementService;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        PersistedConfig config = this.measurementService.zziwf.zzawz();
        // Before initialization nothing is counted; zzk is called with 6 and the shown message
        // instead.
        if (config.isInitialized()) {
            config.errorCounter.zzf(this.eventName, 1L);
        } else {
            this.measurementService.zzk(6, "Persisted config not initialized. Not logging error/warn");
        }
    }
}
