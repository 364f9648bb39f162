/*
 * Confirm-button handler that resets the offer form and reloads the current item.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferResetClickListener implements DialogInterface.OnClickListener {
    public final Offer_edit activity;

    public OfferResetClickListener(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Steps run in order: clear changed, tick the default checkbox, reset the form, reload the
        // item with "0", set resetState to 1, and only then dismiss the dialog.
        activity.changed = false;
        Offer_edit.getDefaultCheckBox(activity).setChecked(true);
        Offer_edit.resetForm(activity);
        activity.loadItem(Offer_edit.getCurrentItem(activity), "0");
        activity.resetState = 1;
        dialog.dismiss();
    }
}
