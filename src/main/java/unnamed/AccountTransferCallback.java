/*
 * Hands the zzavl callback given at construction to a zzavd service, along with the inherited
 * field b, each time a(zzavd) is invoked.
 */
package unnamed;

import com.google.android.gms.auth.api.accounttransfer.AccountTransferClient;
import com.google.android.gms.internal.zzavd;
import com.google.android.gms.internal.zzavl;

public final class AccountTransferCallback extends AccountTransferClient.c {
    public zzavl callback;

    public AccountTransferCallback(AccountTransferClient accountTransferClient, zzavl callback) {
        // The client argument is not passed on; the superclass receives null.
        super(null);
        this.callback = callback;
    }

    @Override
    public final void a(zzavd service) {
        service.zza(this.b, this.callback);
    }
}
