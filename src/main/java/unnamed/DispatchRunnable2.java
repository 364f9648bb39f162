/*
 * When run, gets the object zzcir.zza returns for the stored owner, calls its zzbal, then passes
 * the stored payload to its zzd, in that order.
 */
package unnamed;

import com.google.android.gms.internal.zzcgi;
import com.google.android.gms.internal.zzcir;

public final class DispatchRunnable2 implements Runnable {
  public zzcir owner;
  
  public zzcgi payload;
  
  public DispatchRunnable2(zzcir paramzzcir, zzcgi paramzzcgi)
  {
    this.owner = paramzzcir;
    this.payload = paramzzcgi;
  }

  @Override
  public final void run()
  {
    zzcir.zza(this.owner).zzbal();
    zzcir.zza(this.owner).zzd(this.payload);
  }
}
