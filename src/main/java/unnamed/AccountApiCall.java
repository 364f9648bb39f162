/*
 * Runs one account call through a GoogleApiClient: zza hands the stored Account to the connected
 * client's service, along with an AccountResultCallback built around this call. That callback is
 * given this object so the answer can come back through it. zzb wraps a bare Status in an
 * AccountResult. setResult passes results on to the superclass.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.account.zzc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zzm;
import com.google.android.gms.internal.zzaug;
import com.google.android.gms.internal.zzauq;

public final class AccountApiCall extends zzm {
    public Account account;

    /**
     * accountApi is not stored; api and googleApiClient go to the superclass, and account is kept
     * for zza.
     */
    public AccountApiCall(zzaug accountApi, Api api, GoogleApiClient googleApiClient, Account account) {
        super(api, googleApiClient);
        this.account = account;
    }

    @Override
    public final void zza(Api.zzb client) {
        ((zzc) ((zzauq) client).zzakn()).zza(new AccountResultCallback(this), this.account);
    }

    @Override
    public final Result zzb(Status status) {
        return new AccountResult(status);
    }

    @Override
    public final void setResult(Object obj) {
        // The cast to Result comes first, so an argument that is not a Result throws
        // ClassCastException before the superclass sees it.
        super.setResult((Result) obj);
    }
}
