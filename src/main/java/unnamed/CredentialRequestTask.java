/*
 * Credential API call that sends the stored CredentialRequest to the service, together with a
 * CredentialResultCallback that holds this task. When the call ends with only a status, zzavo.zzf
 * turns that status into the result.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzavo;
import com.google.android.gms.internal.zzavp;
import com.google.android.gms.internal.zzawd;

public final class CredentialRequestTask extends BaseCredentialCall {
    public CredentialRequest request;

    public CredentialRequestTask(zzavp api, GoogleApiClient client, CredentialRequest request) {
        super(client);
        this.request = request;
    }

    @Override
    public final void execute(Context context, zzawd service) {
        // The callback is given this task, so the service's reply can reach it; the request
        // travels alongside.
        service.zza(new CredentialResultCallback(this), this.request);
    }

    @Override
    public final Result zzb(Status status) {
        // Called with a status alone, with no service reply; the result is built from that status.
        return zzavo.zzf(status);
    }
}
