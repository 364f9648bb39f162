/*
 * Fetches a value from the zzche that zzckg.zzd returns for the service, stores it in the shared
 * AtomicReference and wakes a thread waiting on that reference. Every exit path calls notify while
 * holding the reference's monitor. These paths are a null zzche, a RemoteException, any other
 * throwable and success, so a waiter is released even when no value was set.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.zzcgi;
import com.google.android.gms.internal.zzche;
import com.google.android.gms.internal.zzckg;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdRunnable implements Runnable {
    public AtomicReference result;
    public zzcgi request;
    public zzckg service;

    public AppInstanceIdRunnable(zzckg service, AtomicReference result, zzcgi request) {
        this.service = service;
        this.result = result;
        this.request = request;
    }

    @Override
    public final void run() {
        // The block must hold result's monitor because Object.notify throws
        // IllegalMonitorStateException when called without it.
        synchronized (this.result) {
            try {
                zzche instanceAfterCheckConnected = zzckg.zzd(this.service);
                if (instanceAfterCheckConnected == null) {
                    this.service.zzawy().zzazd().log("Failed to get app instance id");
                    this.result.notify();
                    return;
                }
                this.result.set(instanceAfterCheckConnected.zzc(this.request));
                // The value is read back from the reference, so a null from zzc is seen here as
                // null.
                String str = (String) this.result.get();
                // A null value skips zzawm().zzjp and the j field's zzjq, but zzckg.zze and notify
                // still run.
                if (str != null) {
                    this.service.zzawm().zzjp(str);
                    this.service.zzawz().j.zzjq(str);
                }
                zzckg.zze(this.service);
                this.result.notify();
            } catch (RemoteException e) {
                this.service.zzawy().zzazd().zzj("Failed to get app instance id", e);
                this.result.notify();
            } catch (Throwable th) {
                this.result.notify();
                throw th;
            }
        }
    }
}
