/*
 * Watches the supplier field of the purchase dialog and drops its validation error as soon as the
 * text changes.
 */
package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Bill_edit;

/** A typed supplier clears the error mark of the field. */
public class PurchasePartyTextWatcher extends AfterTextWatcher {
    public final Bill_edit activity;

    public PurchasePartyTextWatcher(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passing null removes both the error icon and the message. This runs on every edit, even
        // when no error was set.
        activity.purchasePartyField.setError(null);
    }
}
