/*
 * Mirrors the watched field's whole current text after every edit, overwriting the previous value.
 */
package unnamed;

import android.text.Editable;

import info.zalmenia.inventory.activity.Bill_edit;

/** Keeps the item search text (Bill_edit.lastSearchText). */
public class SearchTextWatcher extends AfterTextWatcher {
    public final Bill_edit activity;

    public SearchTextWatcher(Bill_edit activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A static field, so the value outlives this activity instance and is shared by every
        // Bill_edit.
        Bill_edit.lastSearchText = s.toString();
    }
}
