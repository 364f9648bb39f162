/*
 * Item-click handler for transaction-name suggestions in Offer_edit: it copies the clicked item's
 * text into the name view, moves focus by mode and sets nameSelected to 1.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditItemClickListener implements AdapterView.OnItemClickListener {
    public final Offer_edit offerEdit;

    public OfferEditItemClickListener(Offer_edit offerEdit) {
        this.offerEdit=offerEdit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Offer_edit.getTransactionNameView(offerEdit).setText(parent.getItemAtPosition(position).toString());

        Log.d ("tr_name_clicked","Yes");
        // Mode 0 moves focus to the code input; any other mode moves it to the amount input.
        if(Offer_edit.getMode(offerEdit) == 0)
            offerEdit.codeInput.requestFocus();
        else
            offerEdit.amountInput.requestFocus();

        offerEdit.nameSelected=1;
    }
}
