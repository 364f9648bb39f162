/*
 * Dialog button handler that clears the busy flag on an AdapterHelper and then posts an empty
 * message to the handler. Whatever handles that message runs after the flag is already false.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public class DialogHostListener implements DialogInterface.OnClickListener {
    public final AdapterHelper owner;

    public final Handler handler;

    public DialogHostListener(AdapterHelper owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdapterHelper.setBusy(this.owner, false);
        handler.sendMessage(handler.obtainMessage());
    }
}
