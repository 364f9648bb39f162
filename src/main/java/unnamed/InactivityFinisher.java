/*
 * Runnable that, when run, logs a message under the monitor's tag and then calls
 * InactivityMonitor.finishActivity with the captured monitor.
 */
package unnamed;

import android.util.Log;

public class InactivityFinisher
implements Runnable {
   public final InactivityMonitor monitor;

   public InactivityFinisher(InactivityMonitor inactivityMonitor) {
      this.monitor = inactivityMonitor;
   }

   @Override
   public void run() {
      Log.d(InactivityMonitor.getTag(), "Finishing due to inactivity");
      InactivityMonitor.finishActivity(this.monitor);
   }
}
