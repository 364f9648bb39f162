/*
 * Text watcher that shows a clear-all icon at the left of the transaction-name view while it holds
 * text and removes it once empty. Each update passes the current right drawable back in so that
 * icon survives, while top and bottom are set to none.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditTextWatcher implements TextWatcher {
    public final Offer_edit offerEdit;

    public OfferEditTextWatcher(Offer_edit offerEdit) {
        this.offerEdit=offerEdit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 2 is
        // the right drawable.
        final int DRAWABLE_RIGHT = 2;

        if (s.length() > 0) {
            Offer_edit.getTransactionNameView(offerEdit).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(offerEdit,android.R.drawable.ic_notification_clear_all), null, Offer_edit.getTransactionNameView(offerEdit).getCompoundDrawables()[DRAWABLE_RIGHT], null);
        }
        else {
            Offer_edit.getTransactionNameView(offerEdit).setCompoundDrawablesWithIntrinsicBounds(null, null, Offer_edit.getTransactionNameView(offerEdit).getCompoundDrawables()[DRAWABLE_RIGHT], null);
        }
    }
}
