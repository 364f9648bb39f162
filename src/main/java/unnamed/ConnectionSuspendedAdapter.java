/*
 * A LockedAction whose execute tells the stored zzal callback that the connection was suspended,
 * always passing 1 as the argument. The zzbh state goes only to the superclass.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zzal;
import com.google.android.gms.common.api.internal.zzbh;

public final class ConnectionSuspendedAdapter extends LockedAction {

    public zzal callback;

    public ConnectionSuspendedAdapter(zzal callback, zzbh state) {
        super(state);
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.callback.onConnectionSuspended(1);
    }
}
