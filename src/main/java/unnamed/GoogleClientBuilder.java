/*
 * Supplies the Play services client for an Api. Its one method passes the context, looper, zzr
 * argument and both listeners to the zzauq constructor; the options object is not forwarded.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzr;
import com.google.android.gms.internal.zzauq;

public final class GoogleClientBuilder extends Api.zza {
    @Override
    public final Api.zze zza(Context context, Looper looper, zzr zzr, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        return new zzauq(context, looper, zzr, callbacks, listener);
    }
}
