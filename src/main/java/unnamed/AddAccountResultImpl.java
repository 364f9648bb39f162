/*
 * Immutable result pairing a Status with an Account; the constructor stores both and the two
 * overridden getters hand them back unchanged, so callers read whatever was passed in, null
 * included.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.account.WorkAccountApi;
import com.google.android.gms.common.api.Status;

public final class AddAccountResultImpl implements WorkAccountApi.AddAccountResult {
    public final Status status;
    public final Account account;

    public AddAccountResultImpl(Status status, Account account) {
        this.status = status;
        this.account = account;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
