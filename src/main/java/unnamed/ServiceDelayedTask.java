/*
 * Delayed task holding a zzckg instance; when the delay elapses, onDelay passes that instance to
 * zzckg.zzc.
 */
package unnamed;

import com.google.android.gms.internal.zzcim;
import com.google.android.gms.internal.zzckg;

public final class ServiceDelayedTask extends DelayedTask {
  public zzckg service;

  public ServiceDelayedTask(zzckg service, zzcim component) {
    super(component);
    this.service = service;
  }

  @Override
  public final void onDelay() {
    zzckg.zzc(service);
  }
}
