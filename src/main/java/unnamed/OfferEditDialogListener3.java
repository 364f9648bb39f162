/*
 * Dialog button listener that keeps an Offer_edit reference but takes no action in onClick,
 * whichever dialog or id it receives.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditDialogListener3 implements DialogInterface.OnClickListener {
    public final Offer_edit activity;

    public OfferEditDialogListener3(Offer_edit offer_edit) {
        this.activity = offer_edit;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
