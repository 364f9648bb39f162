/*
 * Action built on LockedAction with the given lock holder. When executed, it reports a failed
 * connection to the stored callback as ConnectionResult code 16 with no resolution intent.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zzbh;
import com.google.android.gms.common.internal.zzj;

public final  class ConnectionFailureCallback extends LockedAction {

    public zzj callback;

    public ConnectionFailureCallback(ClientConnectionHelper helper, zzbh lockHolder, zzj callback) {
        super(lockHolder);
        this.callback = callback;

    }
    @Override
    public final void execute() {
        this.callback.zzf(new ConnectionResult(16, null));
    }
}
