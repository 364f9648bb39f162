/*
 * Subclass of zzb whose two overridden callbacks, zzap and zzd, both throw
 * UnsupportedOperationException on every call.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.account.zzb;

public class UnsupportedAccountCallbacks extends zzb {
    @Override
    public void zzap(boolean renaming) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzd(Account account) {
        throw new UnsupportedOperationException();
    }
}
