/*
 * Hands a charging flag to the enclosing InactivityTimer's onBattery method, so the call happens
 * whenever this Runnable is executed.
 */
package unnamed;

import com.google.zxing.client.android.InactivityTimer;

public class BatteryStateRunnable implements Runnable {
    public final InactivityTimer.PowerStatusReceiver timer;
    public final boolean charging;

    public BatteryStateRunnable(InactivityTimer.PowerStatusReceiver timer, boolean charging) {
        this.timer = timer;
        this.charging = charging;
    }

    @Override
    public void run() {
        // this$0 is the receiver's enclosing InactivityTimer
        timer.this$0.onBattery(charging);
    }
}
