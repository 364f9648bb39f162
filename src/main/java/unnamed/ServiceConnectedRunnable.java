/*
 * Runnable that calls zzckg.zza with the stored zzcku's zzjij field and the ComponentName it was
 * given, so the call can be posted to run later.
 */
package unnamed;

import android.content.ComponentName;

import com.google.android.gms.internal.zzckg;
import com.google.android.gms.internal.zzcku;

public final class ServiceConnectedRunnable implements Runnable {
    public zzcku service;
    public ComponentName name;

    public ServiceConnectedRunnable(zzcku service, ComponentName componentName) {
        this.service = service;
        this.name = componentName;
    }

    @Override
    public final void run() {
        zzckg.zza(this.service.zzjij, this.name);
    }
}
