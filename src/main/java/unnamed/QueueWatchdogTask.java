/*
 * DelayedPoster task that, when run, logs through the service's zzawy().zzazf() logger that tasks
 * have been queued for a long time.
 */
package unnamed;

import com.google.android.gms.internal.zzcim;
import com.google.android.gms.internal.zzckg;

public final class QueueWatchdogTask extends DelayedPoster {
    public zzckg service;

    public QueueWatchdogTask(zzckg service, zzcim runtime) {
        super(runtime);
        this.service = service;
    }

    @Override
    public final void runTask() {
        this.service.zzawy().zzazf().log("Tasks have been queued for a long time");
    }
}
