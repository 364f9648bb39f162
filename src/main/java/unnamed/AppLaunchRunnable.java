/*
 * Runnable that obtains a service object from zzckg.zzd and, if there is none, logs that the app
 * launch data is discarded and stops. Otherwise it calls zza on that object with the callback,
 * then the service's zza with the object, then zzckg.zze. A RemoteException in these steps is
 * logged with the exception instead of propagating.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.zzcgi;
import com.google.android.gms.internal.zzche;
import com.google.android.gms.internal.zzckg;

public final class AppLaunchRunnable implements Runnable {
    public zzckg service;
    public zzcgi callback;

    public AppLaunchRunnable(zzckg service, zzcgi callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        zzche appService = zzckg.zzd(service);

        if (appService == null) {
            service.zzawy().zzazd().log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            appService.zza(callback);
            service.zza(appService, null, callback);
            zzckg.zze(service);
        } catch (RemoteException e) {
            RemoteException remoteException = e;
            service.zzawy().zzazd().zzj("Failed to send app launch to the service", remoteException);
        }
    }
}
