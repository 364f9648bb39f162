/*
 * Sets Offer_edit's public confirmed flag to true on every click and does nothing else.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditConfirmListener2 implements View.OnClickListener {
	public final Offer_edit offerEdit;

	public OfferEditConfirmListener2(Offer_edit offerEdit) {
		this.offerEdit = offerEdit;
	}

	@Override
	public void onClick(View view) {
		offerEdit.confirmed = true;
	}
}
