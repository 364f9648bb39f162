/*
 * Shared watcher for Bill_edit's three purchase fields. Focus, not which field fired, picks the
 * code passed to recalcPurchaseAmounts.
 */
package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Bill_edit;

/** Recomputes the amounts of the purchase dialog from the field being typed in. */
public class PurchaseAmountWatcher extends AfterTextWatcher {
    public final Bill_edit activity;

    public PurchaseAmountWatcher(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Source: 1 quantity, 2 price, 3 total - the field being typed in.
        if (activity.purchaseQtyField.hasFocus()) {
            // When none of the three has focus, nothing is recomputed.
            activity.recalcPurchaseAmounts(1);
        } else if (activity.purchasePriceField.hasFocus()) {
            activity.recalcPurchaseAmounts(2);
        } else if (activity.purchaseTotalField.hasFocus()) {
            activity.recalcPurchaseAmounts(3);
        }
    }
}
