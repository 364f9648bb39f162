/*
 * Dialog button listener whose onClick body is empty, so pressing the button runs no code of its
 * own; the activity reference is only stored.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditDialogListener2 implements DialogInterface.OnClickListener {
    public final Offer_edit activity;

    public OfferEditDialogListener2(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
