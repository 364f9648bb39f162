/*
 * Dialog button handler that marks the stored AlertDialog builder as cancelable when clicked.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferCancelableDialogListener implements android.content.DialogInterface.OnClickListener {
    public OfferCancelableDialogListener(Offer_edit offerEdit, android.app.AlertDialog.Builder builder) {
        this.offerEdit = offerEdit;
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the builder changes, so the setting takes effect for dialogs created from it
        // afterwards, not for one already shown.
        builder.setCancelable(true);
    }

    public final Offer_edit offerEdit;
    public final AlertDialog.Builder builder;
}
