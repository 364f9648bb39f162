/*
 * Implements zzcd by sending each of its three callbacks to ConnectionHelper's static accessors,
 * so the helper's result and suspension state only change here while its lock is held. zzc and zzj
 * both store a ConnectionResult and then ask the helper to handle it, while zzf toggles a
 * suspended flag.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zzcd;

// Forwards connection callbacks to the ConnectionHelper while holding its lock.
public final class ConnectionCallbacksAdapter implements zzcd {

    public ConnectionHelper manager;

    public ConnectionCallbacksAdapter(ConnectionHelper manager) {
        this.manager = manager;
    }

    @Override
    public final void zzc(@NonNull ConnectionResult connectionResult) {
        ConnectionHelper.getLock(this.manager).lock();
        try {
            // The result is stored before the handler runs, so handleConnectionResult reads this
            // value and not an earlier one.
            ConnectionHelper.setConnectionResult(this.manager, connectionResult);
            ConnectionHelper.handleConnectionResult(this.manager);
        } finally {
            // Unlocking in finally keeps the lock from staying held if the handler throws.
            ConnectionHelper.getLock(this.manager).unlock();
        }
    }


    // A pending suspension is cleared and handled; otherwise it is recorded and the callbacks are told.
    @Override
    public final void zzf(int cause, boolean isAllowSuspending) {
        ConnectionHelper.getLock(this.manager).lock();
        try {
            // Calls alternate, e.g. zzf(1, true) twice: the first sets the flag and calls
            // onConnectionSuspended(1), the second clears it and passes 1 and true to
            // handleConnectionSuspended.
            if (ConnectionHelper.isSuspended(this.manager)) {
                ConnectionHelper.setSuspended(this.manager, false);
                ConnectionHelper.handleConnectionSuspended(this.manager, cause, isAllowSuspending);
            } else {
                ConnectionHelper.setSuspended(this.manager, true);
                ConnectionHelper.getConnectionCallbacks(this.manager).onConnectionSuspended(cause);
            }
        } finally {
            ConnectionHelper.getLock(this.manager).unlock();
        }
    }

    @Override
    public final void zzj(@Nullable Bundle bundle) {
        ConnectionHelper.getLock(this.manager).lock();
        try {
            // The bundle is ignored; the fixed ConnectionResult.zzfkr is stored and handled the
            // same way as in zzc.
            ConnectionHelper.setConnectionResult(this.manager, ConnectionResult.zzfkr);
            ConnectionHelper.handleConnectionResult(this.manager);
        } finally {
            ConnectionHelper.getLock(this.manager).unlock();
        }
    }
}
