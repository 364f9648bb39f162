/*
 * Recalculates Bill_adj's row amounts after a watched field changes, telling recalcAmounts which
 * field was typed in by checking which of quantity, cost and total has focus; when none of them is
 * focused, nothing is recalculated.
 */
package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Bill_adj;

/** Recomputes the row amounts from the field being typed in. */
public class TotalsTextWatcher extends AfterTextWatcher {
    public final Bill_adj activity;

    public TotalsTextWatcher(Bill_adj activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Source: 1 quantity, 2 cost, 3 total - the field being typed in.
        if (activity.itemQtyField.hasFocus()) {
            activity.recalcAmounts(1);
        } else if (activity.itemPriceField.hasFocus()) {
            activity.recalcAmounts(2);
        } else if (activity.itemTotalField.hasFocus()) {
            activity.recalcAmounts(3);
        }
    }
}
