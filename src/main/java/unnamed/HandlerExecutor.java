/*
 * Runs every submitted Runnable by posting it to the given Handler, so tasks execute on that
 * Handler's looper thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.zzi;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
   public Handler handler;

   public HandlerExecutor(zzi source, Handler handler) {
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      this.handler.post(runnable);
   }
}
