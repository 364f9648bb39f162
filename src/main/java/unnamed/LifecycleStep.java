/*
 * Runnable that replays lifecycle calls on a callback according to the number zzdb.zza returns for
 * the manager. Any value above 0 calls onCreate with the saved bundle under bundleKey, and each
 * higher step adds one more call: 2 adds onStart, 3 onResume, 4 onStop and 5 onDestroy. A value of
 * 3, for example, gives onCreate, onStart and onResume in that order.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzdb;

public final class LifecycleStep implements Runnable {
    public String bundleKey;
    public zzdb lifecycleManager;
    public LifecycleCallback callback;

    public LifecycleStep(zzdb lifecycleManager, LifecycleCallback callback, String bundleKey) {
        this.lifecycleManager = lifecycleManager;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }

    @Override
    public final void run() {
        if (zzdb.zza(lifecycleManager) > 0) {
            LifecycleCallback lifecycleCallback = callback;
            // When zzdb.zzb gives no bundle, onCreate receives null.
            Bundle bundle = zzdb.zzb(lifecycleManager) != null
                    ? zzdb.zzb(lifecycleManager).getBundle(bundleKey)
                    : null;
            lifecycleCallback.onCreate(bundle);
        }
        if (zzdb.zza(lifecycleManager) >= 2) callback.onStart();
        if (zzdb.zza(lifecycleManager) >= 3) callback.onResume();
        if (zzdb.zza(lifecycleManager) >= 4) callback.onStop();
        if (zzdb.zza(lifecycleManager) >= 5) callback.onDestroy();
    }
}
