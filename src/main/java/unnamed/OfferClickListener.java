/*
 * Lets the user pick a currency for the offer through helper.chooseCurrency, and logs the currency
 * text before and after the call together with the current currency code.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferClickListener implements View.OnClickListener {
  public final Offer_edit offerActivity;

  public OfferClickListener(Offer_edit offerActivity) {
    this.offerActivity = offerActivity;
  }

  @Override
  public void onClick(View v) {
    String prev = this.offerActivity.currencyText.getText().toString();

    this.offerActivity.helper.chooseCurrency(this.offerActivity, Offer_edit.getCurrencyList(this.offerActivity),
        this.offerActivity.currencyText);
    Log.d("curr=", prev + ":" + this.offerActivity.currencyText.getText().toString() + ":"
        + Offer_edit.getCurrencyCode(this.offerActivity));
    // Set on every click, whether or not the currency text actually changed.
    this.offerActivity.currencyChanged = 1;
  }
}
