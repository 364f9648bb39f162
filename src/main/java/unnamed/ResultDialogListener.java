package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * Dialog listener that clears the DatabaseHelper's waitingForDialog flag and then sends an empty
 * message to a handler. Because the flag is cleared first, it is already false by the time the
 * message is handled.
 */
public class ResultDialogListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper owner;
    public final Handler handler;

    public ResultDialogListener(DatabaseHelper databaseHelper, Handler handler) {
        this.owner=databaseHelper;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            owner.waitingForDialog=false;
            Message msg = handler.obtainMessage();
            // Any exception is swallowed, and the flag stays cleared even if sending fails.
            handler.sendMessage(msg);
        } catch (Exception ex) {

        }
    }
}
