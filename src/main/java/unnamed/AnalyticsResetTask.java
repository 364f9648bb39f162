/*
 * Runnable that calls zzve and zzxf on the measurement object, logs "Resetting analytics data
 * (FE)", and then resets analytics data through zzawp(), in that order.
 */
package unnamed;

import com.google.android.gms.internal.zzcjn;

public final class AnalyticsResetTask implements Runnable {

    public zzcjn measurement;

    public AnalyticsResetTask(zzcjn measurement) {
        this.measurement = measurement;
    }

    @Override
    public final void run() {
        this.measurement.zzve();
        this.measurement.zzxf();
        this.measurement.zzawy().zzazi().log("Resetting analytics data (FE)");
        this.measurement.zzawp().resetAnalyticsData();
    }
}
