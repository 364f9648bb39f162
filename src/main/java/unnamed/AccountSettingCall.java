/*
 * Runs a call on a Google Play services client that passes the stored enabled flag to the client's
 * service and then completes with a result. The base zzm class receives the api and client in the
 * constructor. Its zza callback does the work and sets the result, and zzb builds the result to
 * use when only a status is available.
 */
package unnamed;

import com.google.android.gms.auth.account.zzc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zzm;
import com.google.android.gms.internal.zzaug;
import com.google.android.gms.internal.zzauq;

public final class AccountSettingCall
        extends zzm {
    /**
     * The flag sent to the service when zza runs.
     */
    public boolean enabled;

    public AccountSettingCall(zzaug accountApi, Api api, GoogleApiClient apiClient, boolean enabled) {
        super(api, apiClient);
        this.enabled = enabled;
    }

    @Override
    public final void setResult(Object result)
    {
        // The cast throws ClassCastException for any object that is not a Result.
        super.setResult((Result) result);
    }

    @Override
    public final void zza(Api.zzb client)
    {
        ((zzc)((zzauq)client).zzakn()).zzaq(this.enabled);
        // Completes the call right after the flag is sent, wrapping Status.zzfni in an
        // AccountResult.
        setResult(new AccountResult(Status.zzfni));
    }

    @Override
    public final Result zzb(Status status)
    {
        // Wraps whatever status it is given, so this result carries no data beyond the status.
        return new AccountResult(status);
    }
}
