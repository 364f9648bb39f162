/*
 * Runnable that, when run, passes the value that zzao.zza returns for its owner on to zzf.zzce.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zzao;
import com.google.android.gms.common.zzf;

public final class NotifyRunnable implements Runnable {
    public zzao owner;

    public NotifyRunnable(zzao zzao) {
        this.owner = zzao;
    }

    @Override
    public final void run() {
        zzf.zzce(zzao.zza(this.owner));
    }
}
