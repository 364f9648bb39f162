/*
 * Dialog button listener tied to an Offer_edit activity; its onClick is empty, so a click leaves
 * the activity and its state unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditDialogListener implements DialogInterface.OnClickListener {

    public final Offer_edit activity;

    public OfferEditDialogListener(final Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
