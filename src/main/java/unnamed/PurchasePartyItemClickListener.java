/*
 * Suggestion-pick listener for the supplier field of Bill_edit's purchase dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_edit;

/** A supplier picked in the quick purchase dialog; the quantity is next. */
public class PurchasePartyItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_edit activity;

    public PurchasePartyItemClickListener(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position and id are ignored. Any pick moves focus to purchaseQtyField, and once it is
        // focused, PurchaseAmountWatcher treats it as the source field.
        activity.purchaseQtyField.requestFocus();
    }
}
