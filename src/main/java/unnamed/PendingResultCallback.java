/*
 * Sign-in callback. When an account arrives, it passes the account and the pending result's client
 * key to the object that zzo.zzbr returns for the result's context. It then completes the pending
 * result with a GoogleSignInResult built from the account and the status.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.zzo;
import com.google.android.gms.common.api.Status;

public final class PendingResultCallback extends com.google.android.gms.auth.api.signin.internal.zza {
    public PendingResult2 pendingResult;

    public PendingResultCallback(PendingResult2 pendingResult2) {
        this.pendingResult = pendingResult2;
    }

    @Override
    public final void zza(GoogleSignInAccount googleSignInAccount, Status status) {
        if (googleSignInAccount != null) {
            zzo.zzbr(this.pendingResult.context).zza(this.pendingResult.clientKey, googleSignInAccount);
        }
        // The result is set even when the account is null, so the status reaches the caller in
        // every case.
        this.pendingResult.setResult(new GoogleSignInResult(googleSignInAccount, status));
    }
}
