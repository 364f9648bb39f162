/*
 * On any button of the dialog, clears the DatabaseHelper's dialog-showing flag through
 * setDialogShowing, then sends handler a message taken from obtainMessage() with no fields set.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public class DialogOkListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper owner;

    public final Handler handler;

    public DialogOkListener(DatabaseHelper owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DatabaseHelper.setDialogShowing(this.owner, false);
        this.handler.sendMessage(handler.obtainMessage());
    }
}
