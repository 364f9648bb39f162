/*
 * On a dialog button click, sends a blank Message obtained from the handler back to that same
 * handler, so the handler's own message code runs on its thread. Any exception from obtaining or
 * sending is swallowed.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

public class HandlerMessageListener implements DialogInterface.OnClickListener {

    public final DatabaseHelper owner;

    public final Handler handler;

    public HandlerMessageListener(DatabaseHelper owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            Message message = this.handler.obtainMessage();
            this.handler.sendMessage(message);
        } catch (Exception ex) {

        }
    }
}
