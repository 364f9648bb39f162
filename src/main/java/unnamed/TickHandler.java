package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Sends itself a new message one second after each message it handles.
 */
public final class TickHandler extends Handler {

    public TickHandler(Looper looper) {
        super(looper);
    }


    @Override
    public void handleMessage(Message message) {
        // Each handled message schedules the next, so ticks continue until messages are removed.
        sendMessageDelayed(obtainMessage(), 1000 /*ms*/);
    }
}
