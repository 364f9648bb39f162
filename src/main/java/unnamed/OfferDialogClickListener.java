/*
 * Dialog button handler that passes the name and value captured at construction, together with a
 * handler, to Offer_edit.handleDialogConfirm. The activity does all the work, and this listener
 * only carries those three values.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferDialogClickListener implements DialogInterface.OnClickListener {
    public final Offer_edit activity;
    public final String name;
    public final String value;
    public final Handler handler;

    public OfferDialogClickListener(Offer_edit offerEdit, String str, String str2, Handler handler2) {
        this.activity = offerEdit;
        this.name = str;
        this.value = str2;
        this.handler = handler2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.handleDialogConfirm(name, value, handler);
    }
}
