/*
 * Dialog button listener for the offer edit screen with an empty click handler, so the button only
 * closes the dialog by default.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferCancelListener implements android.content.DialogInterface.OnClickListener {
    public final Offer_edit offerEdit;

    public OfferCancelListener(Offer_edit offerEdit) {
        this.offerEdit = offerEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
