/*
 * Runnable that brings a LifecycleCallback up to the stage reported by zzcg.zza(manager), calling
 * its lifecycle methods in order.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzcg;

public final class LifecycleDispatcher implements Runnable {
	public zzcg manager;
	public String bundleKey;
	public LifecycleCallback callback;

	public LifecycleDispatcher(zzcg manager2, LifecycleCallback callback,
			String bundleKey) {
		manager = manager2;
		this.callback = callback;
		this.bundleKey = bundleKey;
	}

	@Override
	public final void run() {
		// Each threshold is checked separately. A stage of 3 delivers onCreate (with the Bundle
		// under bundleKey, or null when zzcg.zzb gives none), then onStart, then onResume; 4 adds
		// onStop and 5 adds onDestroy.
		if (zzcg.zza(manager) > 0) {
			callback.onCreate(zzcg.zzb(manager) != null ? zzcg.zzb(manager)
					.getBundle(bundleKey) : null);
		}
		if (zzcg.zza(manager) >= 2) {
			callback.onStart();
		}
		if (zzcg.zza(manager) >= 3) {
			callback.onResume();
		}
		if (zzcg.zza(manager) >= 4) {
			callback.onStop();
		}
		if (zzcg.zza(manager) >= 5) {
			callback.onDestroy();
		}
	}
}
