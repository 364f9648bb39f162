/*
 * Sign-out call for a GoogleApiClient. When it runs, it casts the client to zzd and calls zzb on
 * its zzakn() value as zzu, passing a StatusResultCallback for this call and zzabk()'s value. A
 * failure result is the given Status itself, since Status is a Result.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.zzd;
import com.google.android.gms.auth.api.signin.internal.zzu;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignOutOperation extends GoogleSignInCall {
  public SignOutOperation(GoogleApiClient googleApiClient) { super(googleApiClient); }
  @Override
  public final void zza(Api.zzb zzb) { ((zzu) ((zzd) zzb).zzakn()).zzb(new StatusResultCallback(this), ((zzd) zzb).zzabk()); }
  @Override
  public final Result zzb(Status status) { return status; }
}
