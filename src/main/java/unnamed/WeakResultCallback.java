/*
 * Holds the zzao only through a WeakReference, so this callback does not keep it alive. When zzb
 * arrives and the zzao has been collected, the result is dropped; otherwise a ResultCallback4
 * wrapping this, the callback and the result goes to zza on zzao.zzd(callback).
 */
package unnamed;

import android.support.annotation.BinderThread;

import com.google.android.gms.common.api.internal.zzao;
import com.google.android.gms.internal.zzcxi;
import com.google.android.gms.internal.zzcxq;

import java.lang.ref.WeakReference;

public final class WeakResultCallback extends zzcxi {

    public final WeakReference<zzao> callbackRef;

    public WeakResultCallback(zzao callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @BinderThread
    @Override
    public final void zzb(final zzcxq result) {
        final zzao callback = callbackRef.get();

        if (callback == null) { return; }

        zzao.zzd(callback).zza(new ResultCallback4(this, callback, callback, result));
    }
}
