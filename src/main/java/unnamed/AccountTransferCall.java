/*
 * Holds one request and, when a is called with a service, hands that request to the service's zza
 * together with the inherited b.
 */
package unnamed;

import com.google.android.gms.auth.api.accounttransfer.AccountTransferClient;
import com.google.android.gms.internal.zzavd;
import com.google.android.gms.internal.zzavf;

public final class AccountTransferCall extends AccountTransferClient.c {
  public zzavf request;

  public AccountTransferCall(AccountTransferClient client, zzavf request) {
    super(null);
    this.request = request;
  }

  @Override
  public final void a(zzavd service) {
    service.zza(b, request);
  }
}
