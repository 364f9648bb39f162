/*
 * Api.zza subclass whose builder method always throws NoSuchMethodError, so any attempt to build a
 * client through it fails at once.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzr;

public final class NoopApiFactory extends Api.zza {
    @Override
    public final Api.zze zza(Context context, Looper looper, zzr settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        throw new NoSuchMethodError();
    }
}
