/*
 * Watcher that clears the error shown on Bill_move's mainItemName after any edit, including one
 * that leaves the field empty.
 */
package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Bill_move;

/** Typing in the item search clears its error mark. */
public class ItemSearchWatcher2 extends AfterTextWatcher {
    public final Bill_move activity;

    public ItemSearchWatcher2(Bill_move activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.mainItemName.setError(null);
    }
}
