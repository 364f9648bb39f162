/*
 * Callable that first calls zzbal on the object that zzcir.zza returns for the manager. It then
 * returns the bytes that the same object's zza gives for the stored request and key.
 */
package unnamed;

import com.google.android.gms.internal.zzcha;
import com.google.android.gms.internal.zzcir;

import java.util.concurrent.Callable;

public final class ByteResultCallable implements Callable<byte[]> {
    public zzcir manager;
    public zzcha request;
    public String key;

    public ByteResultCallable(zzcir manager, zzcha request, String key) {
        this.manager = manager;
        this.request = request;
        this.key = key;
    }

    @Override
    public final byte[] call() {
        zzcir.zza(manager).zzbal();
        return zzcir.zza(manager).zza(request, key);
    }
}
