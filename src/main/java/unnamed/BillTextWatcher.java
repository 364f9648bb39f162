/*
 * Marks Bill_edit unsaved after any edit of a watched field.
 */
package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Bill_edit;

/** Remarks or bill number typed: the bill has unsaved changes. */
public class BillTextWatcher extends AfterTextWatcher {
    public final Bill_edit activity;

    public BillTextWatcher(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.unsavedState = 1;
    }
}
