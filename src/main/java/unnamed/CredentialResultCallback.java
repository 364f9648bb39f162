/*
 * Completes the given CredentialRequestTask with a zzavo result: zza wraps both the status and the
 * credential, while zze wraps only a status through zzavo.zzf, so each path ends in one setResult
 * call.
 */
package unnamed;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzavn;
import com.google.android.gms.internal.zzavo;

public final class CredentialResultCallback extends zzavn {
    public CredentialRequestTask pendingResult;

    public CredentialResultCallback(CredentialRequestTask pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void zza(Status status, Credential credential) {
        this.pendingResult.setResult(new zzavo(status, credential));
    }

    @Override
    public final void zze(Status status) {
        this.pendingResult.setResult(zzavo.zzf(status));
    }
}
