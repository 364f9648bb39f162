/*
 * Task that, on the object zzcir.zza returns for the stored service, first calls zzbal and then
 * passes the stored request and callback to zzc.
 */
package unnamed;

import com.google.android.gms.internal.zzcgi;
import com.google.android.gms.internal.zzcir;
import com.google.android.gms.internal.zzcln;

public final class ServiceTaskRunnable implements Runnable {
    public zzcir service;
    public zzcln request;
    public zzcgi callback;

    public ServiceTaskRunnable(zzcir service, zzcln request, zzcgi callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        zzcir.zza(this.service).zzbal();
        zzcir.zza(this.service).zzc(this.request, this.callback);
    }
}
