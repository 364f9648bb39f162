/*
 * Dialog button listener for Offer_edit that marks the activity as not modified and then sends an
 * empty message to the given Handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Offer_edit;

public class DismissHandlerListener implements DialogInterface.OnClickListener {
    public final Handler handler;
    public final Offer_edit activity;

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // The flag is cleared before the message is sent, so it is already false when the message
        // is queued. The dialog and button index are ignored, so every button using this listener
        // acts the same.
        Offer_edit.setModified(activity, false);
        handler.sendMessage(handler.obtainMessage());
    }

    public DismissHandlerListener(Offer_edit offer_edit, Handler handler) {
        super();
        this.activity = offer_edit;
        this.handler = handler;
    }
}
