/*
 * Dialog click listener whose onClick does nothing for any button id; the Offer_edit reference it
 * holds is never read.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditAlternateDialogListener implements DialogInterface.OnClickListener {
    public final Offer_edit activity;

    public OfferEditAlternateDialogListener(Offer_edit offer_edit) {
        this.activity = offer_edit;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
