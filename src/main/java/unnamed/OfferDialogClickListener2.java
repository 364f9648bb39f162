package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferDialogClickListener2 implements View.OnClickListener {

    public final info.zalmenia.inventory.activity.Offer_edit activity;

    public OfferDialogClickListener2(Offer_edit offer_edit) {
        activity = offer_edit;
    }

    @Override
    public void onClick(View v) {
        // dialogTarget is set after showDialog(0) returns; showDialog does not wait for the user.
        activity.showDialog(0);
        activity.dialogTarget = 1;
    }
}
