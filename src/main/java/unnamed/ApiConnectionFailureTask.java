/*
 * Runnable that carries a client and one connection outcome. On success it sets the client's
 * resolving flag and then either calls connect or passes null and an empty set to zza, depending
 * on zzaay. On failure it forwards the result to the zzbo found in the client's connection map
 * under the client's key.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zzbm;
import com.google.android.gms.common.api.internal.zzbo;

import java.util.Collections;

public final class ApiConnectionFailureTask implements Runnable {
    public ApiClient client;
    public ConnectionResult connectionResult;

    public ApiConnectionFailureTask(ApiClient googleApiClient, ConnectionResult connectionResult) {
        this.client = googleApiClient;
        this.connectionResult = connectionResult;
    }

    @Override
    public final void run() {
        // Both success branches return, so the failure forwarding below runs only for a result
        // that is not a success.
        if (this.connectionResult.isSuccess()) {
            ApiClient.setResolving(this.client, true);
            if (ApiClient.getClient(this.client).zzaay()) {
                ApiClient.connect(this.client);
                return;
            } else {
                ApiClient.getClient(this.client).zza(null, Collections.emptySet());
                return;
            }
        }
        ((zzbo) zzbm.zzj(this.client.connectionMap).get(ApiClient.getClientKey(this.client))).onConnectionFailed(this.connectionResult);
    }
}
