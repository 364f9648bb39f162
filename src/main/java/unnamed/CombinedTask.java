/*
 * Runnable holding a zzcir, a zzcgl and a zzcgi; when run it gets an object through
 * zzcir.zza(service), calls zzbal on it, and then calls zzc with the request and callback.
 */
package unnamed;

import com.google.android.gms.internal.zzcgi;
import com.google.android.gms.internal.zzcgl;
import com.google.android.gms.internal.zzcir;

public final class CombinedTask implements Runnable
{

    public zzcgi callback;
    public zzcgl request;
    public zzcir service;

    @Override
    public final void run()
    {
        // zzcir.zza is called once for each step, and zzbal always runs before zzc.
        zzcir.zza(service).zzbal();
        zzcir.zza(service).zzc(request, callback);
    }

    public CombinedTask(zzcir service, zzcgl request, zzcgi callback)
    {
        super();
        this.service = service;
        this.request = request;
        this.callback = callback;
    }
}
