/*
 * Dialog listener for Offer_edit: with exitMode 1 it finishes the activity, and otherwise it
 * leaves edit mode and refreshes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditDialogClickListener implements DialogInterface.OnClickListener {
    public final Offer_edit activity;

    public OfferEditDialogClickListener( Offer_edit activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (activity.exitMode == 1)
            activity.finish();
        else {
            // editMode is reset before refresh, so the refresh sees the new mode.
            activity.editMode = 0;
            activity.refresh();
        }
    }
}
