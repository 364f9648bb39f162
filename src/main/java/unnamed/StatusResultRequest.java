/*
 * Credential API call that, when executed, gives the service a CredentialCallback bound to this
 * request. Its zzb returns the given Status itself as the Result. The zzavp argument is accepted
 * but never stored.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzavp;
import com.google.android.gms.internal.zzawd;

public final class StatusResultRequest extends CredentialCall {
    public StatusResultRequest(zzavp api, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void execute(Context context, zzawd service) {
        service.zza(new CredentialCallback(this));
    }

    @Override
    public final Result zzb(Status status) {
        return status;
    }
}
