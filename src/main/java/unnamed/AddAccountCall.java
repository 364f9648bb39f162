/*
 * Carries one add-account request for a GoogleApiClient: the constructor keeps the account name,
 * zza sends it along with an AddAccountCallback bound to this call, and zzb turns a bare Status
 * into a WorkAccountResult.
 */
package unnamed;

import com.google.android.gms.auth.account.WorkAccountApi;
import com.google.android.gms.auth.account.zzc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zzm;
import com.google.android.gms.internal.zzaug;
import com.google.android.gms.internal.zzauq;

public final class AddAccountCall extends zzm {
    public String accountName;

    public AddAccountCall(zzaug zzaug, Api api, GoogleApiClient googleApiClient, String accountName) {
        super(api, googleApiClient);
        this.accountName = accountName;
    }

    @Override
    public final void setResult(Object obj) {
        // The cast means any result that is not a WorkAccountApi.AddAccountResult fails with
        // ClassCastException.
        super.setResult((WorkAccountApi.AddAccountResult) obj);
    }

    /**
     * Reaches the zzc object through the client's zzakn() and hands it the callback and the stored
     * accountName.
     */
    @Override
    public final void zza(Api.zzb client) {
        ((zzc) ((zzauq) client).zzakn()).zza(new AddAccountCallback(this), this.accountName);
    }

    @Override
    public final Result zzb(Status status) {
        return new WorkAccountResult(status, null);
    }
}
