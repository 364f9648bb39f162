/*
 * Handles a pick from the customer suggestion list on Offer_edit. The chosen item's name is passed
 * to selectCustomer.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferItemClickListener implements AdapterView.OnItemClickListener {
    public final Offer_edit activity;

    public OfferItemClickListener(Offer_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold CustomerRecord objects. Any other item type fails here with
        // ClassCastException.
        CustomerRecord customerRecord = (CustomerRecord) parent.getItemAtPosition(position);
        activity.selectCustomer(customerRecord.getName());
    }
}
