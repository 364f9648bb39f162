/*
 * Reacts to a service-binding report for a client held only weakly, so a client already collected
 * is skipped. Under the client's lock, and only when zzao.zza(client, 0) holds, it records a
 * failed ConnectionResult against this api and flag, then calls zzao.zzj(client) if
 * zzao.zzk(client) is true.
 */
package unnamed;

import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zzao;
import com.google.android.gms.common.internal.zzbq;
import com.google.android.gms.common.internal.zzj;

import java.lang.ref.WeakReference;

public final class ApiServiceBindingCallback implements zzj {
    public final WeakReference<zzao> clientReference;
    public final Api<?> api;
    public final boolean connectionFlag;

    public ApiServiceBindingCallback(zzao client, Api<?> api, boolean connectionFlag) {
        this.clientReference = new WeakReference<>(client);
        this.api = api;
        this.connectionFlag = connectionFlag;
    }

    /**
     * Static accessor so other code can read the flag stored at construction.
     */
    public static boolean getConnectionFlag(ApiServiceBindingCallback callback) {
        return callback.connectionFlag;
    }

    @Override
    public final void zzf(@NonNull ConnectionResult connectionResult) {
        // Held through a WeakReference, so this callback never keeps the client alive; a null here
        // means it is gone and nothing is done.
        zzao client = this.clientReference.get();
        if (client == null) {
            return;
        }
        // Checks that the current looper is the one behind zzao.zzd(client).zzfpi, passing the
        // shown thread message along with the result.
        zzbq.zza(Looper.myLooper() == zzao.zzd(client).zzfpi.getLooper(),
                "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        zzao.zzc(client).lock();
        try {
            // The unlock in finally runs even if one of these calls throws, so the lock is never
            // left held.
            if (zzao.zza(client, 0)) {
                if (!connectionResult.isSuccess()) {
                    zzao.zza(client, connectionResult, this.api, this.connectionFlag);
                }
                if (zzao.zzk(client)) {
                    zzao.zzj(client);
                }
            }
        } finally {
            zzao.zzc(client).unlock();
        }
    }
}
