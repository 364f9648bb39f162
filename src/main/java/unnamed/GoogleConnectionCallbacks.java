/*
 * Receives connection events for a zzao client. On connect it registers a WeakResultCallback
 * around the client. On failure, under the client's lock, it runs zzi then zzj when zzb accepts
 * the result, and otherwise hands the result to zza. A suspended connection is ignored.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zzao;

public final class GoogleConnectionCallbacks
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    public zzao client;

    public GoogleConnectionCallbacks(zzao client) {
        this.client = client;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        zzao.zzf(this.client).zza(new WeakResultCallback(this.client));
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        zzao.zzc(this.client).lock();
        try {
            if (zzao.zzb(this.client, connectionResult)) {
                zzao.zzi(this.client);
                zzao.zzj(this.client);
            } else {
                zzao.zza(this.client, connectionResult);
            }
        } finally {
            // The unlock sits in finally, so the lock is released even when one of the calls above
            // throws.
            zzao.zzc(this.client).unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
