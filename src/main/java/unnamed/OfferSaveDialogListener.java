/*
 * Dialog button handler that asks an Offer_edit screen to save.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Offer_edit;

public class OfferSaveDialogListener implements DialogInterface.OnClickListener {
    public final Offer_edit offerEdit;

    public OfferSaveDialogListener(Offer_edit offerEdit) {
        this.offerEdit = offerEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Any exception from save is caught here and shown as a long toast with the sql_error
            // string, so the dialog callback never throws.
            this.offerEdit.save();
        } catch (Exception e) {
            Toast.makeText(this.offerEdit.getApplicationContext(), this.offerEdit.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
