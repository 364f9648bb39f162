/*
 * Runnable that, when run, takes the object that zzcir.zza returns for the stored client and calls
 * zzbal() on it and then zzb(request, listener), in that order, using the three values fixed at
 * construction.
 */
package unnamed;

import com.google.android.gms.internal.zzcgi;
import com.google.android.gms.internal.zzcha;
import com.google.android.gms.internal.zzcir;

public final class ClientConnectRunnable implements Runnable{
    public zzcir client;
    public zzcha request;
    public zzcgi listener;

    public ClientConnectRunnable(zzcir client, zzcha request, zzcgi listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        zzcir.zza(client).zzbal();
        zzcir.zza(client).zzb(request, listener);
    }
}
