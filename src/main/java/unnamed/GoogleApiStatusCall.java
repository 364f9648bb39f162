/*
 * A GoogleSignInCall whose zza casts the given client to zzd and calls zzc on its zzakn() result,
 * cast to zzu, passing a SignInStatusCallback bound to this call and the client's zzabk() value.
 * zzb returns the given Status as the Result. A client that is not a zzd makes the cast throw
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.zzd;
import com.google.android.gms.auth.api.signin.internal.zzu;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class GoogleApiStatusCall extends GoogleSignInCall {
    public GoogleApiStatusCall(GoogleApiClient client) {
        super(client);
    }

    @Override
    public final void zza(Api.zzb clientImpl) {
        zzd signInClient = (zzd) clientImpl;
        ((zzu) signInClient.zzakn()).zzc(new SignInStatusCallback(this), signInClient.zzabk());
    }

    @Override
    public final Result zzb(Status status) {
        return status;
    }
}
