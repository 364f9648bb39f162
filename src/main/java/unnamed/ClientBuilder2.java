/*
 * Builds the client object for this Api by casting the options to zzcxe and returning a new zzcxn
 * with the given context, looper, settings and callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzr;
import com.google.android.gms.internal.zzcxe;
import com.google.android.gms.internal.zzcxn;

public final class ClientBuilder2 extends Api.zza {
    public ClientBuilder2() {
    }

    @Override
    public final Api.zze zza(Context context, Looper looper, zzr settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        zzcxe signInOptions = (zzcxe) options;
        // A null options object is replaced by zzcxe.zzkbs, so zzcxn always receives non-null
        // options; options of any other type fail the cast with a ClassCastException.
        if(signInOptions == null) {
            signInOptions = zzcxe.zzkbs;
        }

        return new zzcxn(context, looper, true, settings, signInOptions, callbacks, failedListener);
    }
}
