/*
 * Handler bound to an Offer_edit activity whose handleMessage throws RuntimeException for any
 * message, so a message delivered to it throws on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditHandler extends Handler {

    public final Offer_edit activity;

    public OfferEditHandler(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
