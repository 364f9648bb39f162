/*
 * Yes button for Bill_move. It calls clearTempItems with the name, rebuilds the name adapters,
 * sets confirmed to true, then sends one message to handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Bill_move;

public class ConfirmYesListener3 implements DialogInterface.OnClickListener {
    public final Bill_move activity;
    public final String name;
    public final Handler handler;

    public ConfirmYesListener3(Bill_move activity, String name, Handler handler) {
        this.activity = activity;
        this.name = name;
        this.handler = handler;
    }

    /** Yes to adding the unknown branch: it is stored and the nested wait of confirmAction ends. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearTempItems(name);
        // The adapters are rebuilt before the wait ends, so the suggestion lists are current when
        // the code after the wait runs.
        activity.setupNameAdapters();
        activity.confirmed = true;
        handler.sendMessage(handler.obtainMessage());
    }
}
