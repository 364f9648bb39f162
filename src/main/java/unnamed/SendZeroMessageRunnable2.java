/*
 * Calls prepare on the activity, then sends its handler a message whose obj is "0". prepare has
 * returned before the message is sent.
 */
package unnamed;

import android.os.Message;

public class SendZeroMessageRunnable2 implements Runnable {
    public final CalcActivity owner;

    public SendZeroMessageRunnable2(CalcActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.prepare();
        Message msr = new Message();
        msr.obj = "0";
        owner.handler.sendMessage(msr);
    }
}
