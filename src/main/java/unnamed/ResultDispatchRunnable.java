/*
 * A Runnable that holds its arguments until run, then passes the AtomicReference and flag to zza
 * on the object returned by the service's zzawp.
 */
package unnamed;

import com.google.android.gms.internal.zzcjn;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultDispatchRunnable implements Runnable {
    public zzcjn service;
    public AtomicReference reference;
    public boolean enabled;

    public ResultDispatchRunnable(zzcjn service, AtomicReference reference, boolean enabled) {
        this.service = service;
        this.reference = reference;
        this.enabled = enabled;
    }

    @Override
    public final void run()
    {
        this.service.zzawp().zza(this.reference, this.enabled);
    }
}
