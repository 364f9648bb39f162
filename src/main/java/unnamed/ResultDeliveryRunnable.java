/*
 * Holds a zzcv and a zzcxq so that the static call zzcv.zza on the pair runs later, on whatever
 * thread executes this Runnable.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zzcv;
import com.google.android.gms.internal.zzcxq;

public final class ResultDeliveryRunnable implements Runnable {
  public zzcv apiClient;
  public zzcxq pendingResult;

  public ResultDeliveryRunnable(zzcv apiClient, zzcxq pendingResult) {
    this.apiClient = apiClient;
    this.pendingResult = pendingResult;
  }

  @Override
  public final void run() {
    zzcv.zza(this.apiClient, this.pendingResult);
  }
}
