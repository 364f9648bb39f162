/*
 * Defers two calls on the object returned by zzcir.zza(service) to the thread that runs it: zzbal
 * first, then zzb with the request and token.
 */
package unnamed;

import com.google.android.gms.internal.zzcha;
import com.google.android.gms.internal.zzcir;

public final class ServiceCallRunnable implements Runnable {
  public zzcir service;
  public zzcha request;
  public String token;

  public ServiceCallRunnable(zzcir service, zzcha request, String token) {
    this.service = service;
    this.request = request;
    this.token = token;
  }

  @Override
  public final void run() {
    zzcir.zza(this.service).zzbal();
    zzcir.zza(this.service).zzb(this.request, this.token);
  }
}
