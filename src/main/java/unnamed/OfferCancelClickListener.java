/*
 * Dialog button handler that runs no code when pressed; the activity is only held.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferCancelClickListener implements DialogInterface.OnClickListener {
    public final Offer_edit activity;

    public OfferCancelClickListener(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
