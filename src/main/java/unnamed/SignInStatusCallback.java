/*
 * Receives a Status through the zzj callback and passes it unchanged to resultHolder.setResult,
 * tying the sign-in callback to the GoogleApiStatusCall it was built with.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class SignInStatusCallback extends com.google.android.gms.auth.api.signin.internal.zza {
  public GoogleApiStatusCall resultHolder;

  public SignInStatusCallback(GoogleApiStatusCall resultHolder) {
    this.resultHolder = resultHolder;
  }

  @Override
  public final void zzj(Status status) {
    this.resultHolder.setResult(status);
  }
}
