/*
 * Asks a remote service to reset data for the given request, getting the service binding through
 * zzckg.zzd. A null binding logs an error and stops. A RemoteException is reported, and zzckg.zze
 * is still called afterwards, as it is after success.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.zzcgi;
import com.google.android.gms.internal.zzche;
import com.google.android.gms.internal.zzckg;

public final class ResetDataTask implements Runnable {
    public zzckg service;
    public zzcgi request;

    public ResetDataTask(zzckg service, zzcgi request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        zzche remoteService = zzckg.zzd(this.service);
        if (remoteService == null) {
            this.service.zzawy().zzazd().log("Failed to reset data on the service; null service");
            return;
        }
        try {
            remoteService.zzd(this.request);
        } catch (RemoteException e) {
            this.service.zzawy().zzazd().zzj("Failed to reset data on the service", e);
        }
        zzckg.zze(this.service);
    }
}
