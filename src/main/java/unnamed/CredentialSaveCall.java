/*
 * Credential call that, when executed, passes a zzawf built from the stored Credential to the
 * service's zza together with a CredentialCallback wrapping this call. A Status is returned
 * unchanged as its Result.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzavp;
import com.google.android.gms.internal.zzawd;
import com.google.android.gms.internal.zzawf;

public final class CredentialSaveCall extends BaseCredentialCall {
    public Credential credential;

    /**
     * The zzavp argument is not stored; only the client goes to the base class.
     */
    public CredentialSaveCall(zzavp impl, GoogleApiClient googleApiClient, Credential credential) {
        super(googleApiClient);
        this.credential = credential;
    }

    @Override
    public final void doExecute(Context context, zzawd service) {
        service.zza(new CredentialCallback(this), new zzawf(credential));
    }

    @Override
    public final Result zzb(Status status) {
        return status;
    }
}
