/*
 * Callable whose call first invokes zzbal on the object zzcir.zza returns for the stored service.
 * It then returns the result of b, called with the three stored keys on that object's zzaws value.
 */
package unnamed;

import com.google.android.gms.internal.zzcir;

import java.util.concurrent.Callable;

/**
 * Simple Callable class used to get data from a {@link zzcir}.
 */
public final class DataFetchCallable implements Callable {

  public zzcir service;

  public String firstKey;

  public String secondKey;

  public String thirdKey;

  public DataFetchCallable(zzcir service, String firstKey, String secondKey, String thirdKey) {
    this.service = service;
    this.firstKey = firstKey;
    this.secondKey = secondKey;
    this.thirdKey = thirdKey;
  }

  @Override
  public final Object call() {
    zzcir.zza(service).zzbal();
    return zzcir.zza(service).zzaws().b(firstKey, secondKey, thirdKey);
  }
}
