/*
 * Shows a clear icon at the left of the offer search field while it holds text and removes the
 * icon once the field is empty. The drawable at the right stays in place throughout.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferTextWatcher implements TextWatcher {

    public final Offer_edit offerEdit;

    public OfferTextWatcher(Offer_edit offerEdit) {
        this.offerEdit = offerEdit;
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Index 2 of getCompoundDrawables is the right drawable. It is passed back so that it
        // survives the update, and only the left slot changes.
        if(s.length()>0)
            offerEdit.searchText.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable( offerEdit, android.R.drawable.ic_notification_clear_all), null,offerEdit.searchText.getCompoundDrawables()[2], null );
        else
            offerEdit.searchText.setCompoundDrawablesWithIntrinsicBounds( null, null,offerEdit.searchText.getCompoundDrawables()[2], null );
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
