/*
 * Runnable that reads the zzjij field of a stored zzcku and hands it to two static zzckg calls in
 * a fixed order.
 */
package unnamed;

import com.google.android.gms.internal.zzche;
import com.google.android.gms.internal.zzckg;
import com.google.android.gms.internal.zzcku;

public final class CleanupTask implements Runnable
{

    public zzcku state;

    @Override
    public final void run()
    {
        // A null zzche is passed before the zzckg.zzb call, and both calls get the same zzjij
        // value.
        zzckg.zza(state.zzjij, (zzche) null);
        zzckg.zzb(state.zzjij);
    }

    public CleanupTask(zzcku state)
    {
        super();
        this.state = state;
    }
}
