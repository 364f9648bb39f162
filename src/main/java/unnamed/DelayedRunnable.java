package unnamed;

import com.google.android.gms.internal.zzclf;

/**
 * Passes the stored time value to {@link zzclf} when run.
 */
public final class DelayedRunnable implements Runnable {
  public zzclf service;

  public long timestamp;

  /**
   * The timestamp is fixed here, not when run executes.
   */
  public DelayedRunnable(zzclf service, long timestamp) {
    this.service = service;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    zzclf.zzb(service, timestamp);
  }
}
