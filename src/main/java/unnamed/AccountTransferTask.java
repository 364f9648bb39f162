/*
 * Holds a zzavh request and, when a is invoked with a zzavd, hands that request to it together
 * with a new AccountTransferCallback built from this task.
 */
package unnamed;

import com.google.android.gms.auth.api.accounttransfer.AccountTransferClient;
import com.google.android.gms.internal.zzavd;
import com.google.android.gms.internal.zzavh;

public final class AccountTransferTask extends AccountTransferClient.b<byte[]> {
	public zzavh request;

	public AccountTransferTask(AccountTransferClient accountTransferClient, zzavh request) {
		super(null);
		this.request = request;
	}

	@Override
	public final void a(zzavd localZzavd) {
		localZzavd.zza(new AccountTransferCallback(this, this), this.request);
	}
}
