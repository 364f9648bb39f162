/*
 * Runs a subclass's execute() under the owner's lock, and only if the owner's current zzbh is
 * still the client this action was built with.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zzbh;
import com.google.android.gms.common.api.internal.zzbi;

public abstract class LockedAction {
    public final zzbh client;

    public LockedAction(zzbh client) {
        this.client = client;
    }

    public abstract void execute();

    public final void executeWithLock(zzbi owner) {
        zzbi.zza(owner).lock();
        try {
            if (zzbi.zzb(owner) == this.client) {
                execute();
            }
        } finally {
            // The finally releases the lock even if execute throws.
            zzbi.zza(owner).unlock();
        }
    }
}
