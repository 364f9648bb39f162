/*
 * Does its only work in onTextChanged, where every edit passes the field's full current text to
 * Bill_inv_check.filterItems. Clearing the field therefore passes an empty string.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_inv_check;

/**
 * Filters the reconciliation list as text is typed.
 */
public class NameTextWatcher implements TextWatcher {
    public final Bill_inv_check activity;

    public NameTextWatcher(Bill_inv_check activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filterItems(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
