/*
 * Click handler that forwards every click, with the clicked view, to the offer edit screen's
 * more_item method.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferMoreClickListener implements android.view.View.OnClickListener {
    public OfferMoreClickListener(Offer_edit offer_edit) {
        this.offerEdit = offer_edit;
    }

    @Override
    public void onClick(View v) {
        offerEdit.more_item(v);
    }

    public final Offer_edit offerEdit;
}
