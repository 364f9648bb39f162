/*
 * Dialog click listener for Offer_edit whose onClick body is empty, so pressing its button has no
 * effect on the activity.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditDismissListener implements DialogInterface.OnClickListener {
    public final Offer_edit activity;

    public OfferEditDismissListener(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
