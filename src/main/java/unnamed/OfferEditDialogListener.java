package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditDialogListener implements DialogInterface.OnClickListener {
    public final Offer_edit activity;
    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
    public OfferEditDialogListener(Offer_edit offer_edit) {
        super();
        this.activity = offer_edit;
    }
}
