/*
 * Runs the user-properties lookup through the zzche returned by zzckg.zzd and stores the outcome
 * in the shared AtomicReference. It holds that reference's lock throughout, so a caller waiting on
 * it wakes to a value that is already set.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.zzcgi;
import com.google.android.gms.internal.zzche;
import com.google.android.gms.internal.zzchm;
import com.google.android.gms.internal.zzckg;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetchTask implements Runnable {
	public AtomicReference result;
	public String appId;
	public String origin;
	public String name;
	public boolean resolved;
	public zzcgi callback;
	public zzckg service;

	public UserPropertiesFetchTask(zzckg service, AtomicReference result, String appId, String origin, String name, boolean resolved, zzcgi callback) {
		this.service = service;
		this.result = result;
		this.appId = appId;
		this.origin = origin;
		this.name = name;
		this.resolved = resolved;
		this.callback = callback;
	}

	@Override
	public final void run() {
		synchronized (this.result) {
			try {
				zzche propertiesService = zzckg.zzd(service);
				// With no zzche available, the app id, origin and name are logged and the result
				// becomes an empty list rather than staying unset.
				if (propertiesService == null) {
					this.service.zzawy().zzazd().zzd("Failed to get user properties", zzchm.zzjk(this.appId), this.origin, this.name);
					this.result.set(Collections.emptyList());
				} else {
					// An empty or null appId selects the call that takes the callback; otherwise
					// the call is keyed by appId. resolved is passed in both cases.
					if (TextUtils.isEmpty(this.appId)) {
						this.result.set(propertiesService.zza(this.origin, this.name, this.resolved, this.callback));
					} else {
						this.result.set(propertiesService.zza(this.appId, this.origin, this.name, this.resolved));
					}
					// Reached only after a fetch that did not throw.
					zzckg.zze(service);
				}
			} catch (RemoteException e) {
				// A RemoteException also yields an empty list, so the reference is set on this
				// path too.
				this.service.zzawy().zzazd().zzd("Failed to get user properties", zzchm.zzjk(this.appId), this.origin, e);
				this.result.set(Collections.emptyList());
			} finally {
				// Waiting callers are woken on every path, including failures
				this.result.notify();
			}
		}
	}
}
