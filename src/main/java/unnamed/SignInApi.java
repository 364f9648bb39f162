/*
 * Plugs Google sign-in into the Play services Api framework. One method builds the sign-in client
 * from the given context, looper, settings, callbacks and GoogleSignInOptions. The other returns
 * the list those options supply, or an empty list when options are null.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzd;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzr;

import java.util.Collections;
import java.util.List;

public final class SignInApi extends Api.zza {

    @Override
    public final Api.zze zza(Context context, Looper looper, zzr commonSettings, @Nullable Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // options must be a GoogleSignInOptions or null, because any other type throws
        // ClassCastException at this cast.
        return new zzd(context, looper, commonSettings, (GoogleSignInOptions) options, connectedListener, connectionFailedListener);
    }

    @Override
    public final List zzr(@Nullable Object options) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) options;

        // Null options yield an empty list, so callers never have to handle a null result here.
        if (googleSignInOptions == null) {
            return Collections.emptyList();
        }

        return googleSignInOptions.zzabe();
    }
}
