/*
 * Click handler for Offer_edit that compares the clicked view's id with the ids of itemDetailText,
 * itemExtraText and optionView, in that order. Those fields must be set before any click arrives.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditClickListener implements View.OnClickListener {
    public final Offer_edit activity;

    public OfferEditClickListener(Offer_edit offer_edit)
    {
        this.activity = offer_edit;
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==activity.itemDetailText.getId()) {
        } else if(view.getId()==activity.itemExtraText.getId()) {
        } else if(view.getId()==activity.optionView.getId()){
        }
    }
}
