/*
 * Abstract base for API calls bound to the Google Sign-In API. Subclasses only pass a client,
 * because the constructor fixes the API to Auth.GOOGLE_SIGN_IN_API.
 */
package unnamed;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.internal.zzd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.zzm;

public abstract class GoogleSignInCall<R extends Result> extends zzm<R, zzd> {
    public GoogleSignInCall(GoogleApiClient googleApiClient) {
        super(Auth.GOOGLE_SIGN_IN_API, googleApiClient);
    }
}
