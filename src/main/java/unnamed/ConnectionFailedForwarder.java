/*
 * Adapts a GoogleApiClient.OnConnectionFailedListener to the zzg interface by passing each
 * connection failure straight through with the same ConnectionResult. The listener is the only
 * state, and a null listener makes onConnectionFailed throw NullPointerException.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzg;

public final class ConnectionFailedForwarder implements zzg {
    public GoogleApiClient.OnConnectionFailedListener listener;

    public ConnectionFailedForwarder(GoogleApiClient.OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        this.listener.onConnectionFailed(connectionResult);
    }
}
