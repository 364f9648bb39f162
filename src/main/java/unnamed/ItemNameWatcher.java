/*
 * Works in one of two modes set by the constructor. For Bill_adj, each text change clears the item
 * field's error. For Bill_inv, it puts a clear icon at the left of tv_name_inv while text is
 * present and removes it when the field is empty.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Shows a clear icon on the left of the field while it has text.
 */
public class ItemNameWatcher implements TextWatcher {
    public final Bill_inv activity;

    public ItemNameWatcher(Bill_inv activity) {
        this.activity = activity;
    }

    /** Bill_adj: typing in the item search clears its error mark. */
    public info.zalmenia.inventory.activity.Bill_adj billAdj;

    public ItemNameWatcher(info.zalmenia.inventory.activity.Bill_adj billAdj) {
        this.activity = null;
        this.billAdj = billAdj;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A non-null billAdj marks the Bill_adj mode; the Bill_inv constructor leaves it null.
        if (billAdj != null) {
            billAdj.itemNameField.setError(null);
            return;
        }
        // The right drawable is read back and kept, so only the left one changes; top and bottom
        // are cleared.
        activity.tv_name_inv.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0
                        ? ContextCompat.getDrawable(activity, android.R.drawable.ic_notification_clear_all) : null,
                null, activity.tv_name_inv.getCompoundDrawables()[2], null);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
